/*
 * Wraps a fragment for the active-fragment map. Because it sits in the androidx.fragment.app
 * package, it also gives code elsewhere static access to Fragment's package-private fields and
 * lookup. Each helper reads or writes the field directly with no checks, so a null fragment throws
 * NullPointerException.
 */
package androidx.fragment.app;

/**
 * The state FragmentStore keeps in its active map for each active fragment: the managed
 * fragment is {@link #fragment}. The static helpers reach Fragment's package-private state fields.
 */
public class ActiveFragmentState {
    public final Fragment fragment;

    public ActiveFragmentState(Fragment fragment) {
        this.fragment = fragment;
    }

    /** The fragment's internal unique key (mWho). */
    public static String who(Fragment f) {
        return f.mWho;
    }

    public static boolean retainInstance(Fragment f) {
        return f.mRetainInstance;
    }

    public static boolean retainInstanceChangedWhileDetached(Fragment f) {
        return f.mRetainInstanceChangedWhileDetached;
    }

    public static void setRetainInstanceChangedWhileDetached(Fragment f, boolean changed) {
        f.mRetainInstanceChangedWhileDetached = changed;
    }

    public static void setAdded(Fragment f, boolean added) {
        f.mAdded = added;
    }

    /** Fragment.findFragmentByWho: f itself or one of its child fragments with that key. */
    public static Fragment findByWho(Fragment f, String who) {
        // Returns null when neither f nor any of its children carries that key.
        return f.findFragmentByWho(who);
    }
}
