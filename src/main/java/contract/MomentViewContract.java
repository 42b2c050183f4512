package contract;

/** View of a moment list (fragment.FragmentFactory); the presenters cast to the class. */
public interface MomentViewContract {
}
