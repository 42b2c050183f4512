/*
 * Tells whether the calling thread differs from the main thread by comparing loopers; a thread
 * with no looper counts as background.
 */
package util;

import android.os.Looper;

/**
 * Thread checks.
 */
public class Threads {
    /** True on any thread but the main one. */
    public static boolean isOnBackgroundThread() {
        return Looper.myLooper() != Looper.getMainLooper();
    }
}
