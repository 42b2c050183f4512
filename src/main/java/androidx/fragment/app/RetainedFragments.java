/*
 * Keeps retained fragments in a map keyed by each fragment's internal key. Adding a second
 * fragment with the same key replaces the first, and removing a fragment that isn't there does
 * nothing.
 */
package androidx.fragment.app;

import java.util.HashMap;

/** The retained fragments (kept across configuration changes), by key. */
public class RetainedFragments {
    public final HashMap<String, Fragment> retained = new HashMap<>();

    /** Adds a retained fragment. */
    public void add(Fragment f) {
        retained.put(f.mWho, f);
    }

    /** Removes a retained fragment. */
    public void remove(Fragment f) {
        retained.remove(f.mWho);
    }
}
