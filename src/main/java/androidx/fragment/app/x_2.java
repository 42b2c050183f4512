package androidx.fragment.app;

/** R8 name of FragmentManager's static logging check, as FragmentStore calls it. */
public final class x_2 {
    /** FragmentManager.isLoggingEnabled(level). */
    public static boolean L(int level) {
        return FragmentManager.isLoggingEnabled(level);
    }

    private x_2() {
    }
}
