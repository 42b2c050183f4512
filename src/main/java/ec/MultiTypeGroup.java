package ec;

/** Same class as model.MultiTypeGroup, under the name MeFragment imports. */
public class MultiTypeGroup extends model.MultiTypeGroup {
}
