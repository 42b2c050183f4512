/*
 * Exposes FragmentManager's package-private logging check to callers outside the package. It can
 * do this because it lives in the same package; it forwards the level unchanged. The private
 * constructor keeps it from being instantiated.
 */
package androidx.fragment.app;

/** FragmentManager's package-private static logging check, reached from this package for FragmentStore. */
public final class FragmentLogging {
    /** FragmentManager.isLoggingEnabled(level). */
    public static boolean isLoggingEnabled(int level) {
        return FragmentManager.isLoggingEnabled(level);
    }

    private FragmentLogging() {
    }
}
