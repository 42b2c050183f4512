package androidx.fragment.app;

import java.util.HashMap;

/** R8 name of the holder of retained fragments (kept across configuration changes), by key. */
public class a0_2 {
    public final HashMap<String, Fragment> retained = new HashMap<>();

    /** Adds a retained fragment. */
    public void c(Fragment f) {
        retained.put(f.mWho, f);
    }

    /** Removes a retained fragment. */
    public void f(Fragment f) {
        retained.remove(f.mWho);
    }
}
