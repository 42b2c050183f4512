package androidx.fragment.app;

import android.os.Bundle;

/** R8 name of a fragment's saved state, as FragmentStore stores it by the fragment's key. */
public class d0_2 {
    public final String who;
    public final Bundle state;

    public d0_2(String who, Bundle state) {
        this.who = who;
        this.state = state;
    }
}
