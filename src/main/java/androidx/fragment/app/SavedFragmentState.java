/*
 * Pairs a fragment's key with its saved Bundle. The Bundle is held by reference, so its contents
 * can still change after construction.
 */
package androidx.fragment.app;

import android.os.Bundle;

/** A fragment's saved state, as FragmentStore stores it by the fragment's key. */
public class SavedFragmentState {
    public final String who;
    public final Bundle state;

    public SavedFragmentState(String who, Bundle state) {
        this.who = who;
        this.state = state;
    }
}
