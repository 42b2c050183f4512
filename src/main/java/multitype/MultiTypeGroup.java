package multitype;

/** Same class as model.MultiTypeGroup, under the name MultiTypeListAdapter imports. */
public class MultiTypeGroup extends model.MultiTypeGroup {
}
