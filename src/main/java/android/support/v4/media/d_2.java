package android.support.v4.media;

/** R8 outline (a synthetic helper R8 placed in this package): appends two texts and finishes. */
public final class d_2 {
    public static String a(StringBuilder sb, String first, String second) {
        return sb.append(first).append(second).toString();
    }
}
