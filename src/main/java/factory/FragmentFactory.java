package factory;

/** The user home's name for the moment list fragment; see fragment.FragmentFactory. */
public class FragmentFactory extends fragment.FragmentFactory {
}
