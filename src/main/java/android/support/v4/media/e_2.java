package android.support.v4.media;

/** R8 outline (a synthetic helper R8 placed in this package): a StringBuilder started with s. */
public final class e_2 {
    public static StringBuilder a(String s) {
        return new StringBuilder(s);
    }
}
