// Stand-in for ExoPlayer's util.Util (obfuscated into the short package "b8"); only the members the app
// calls.
package b8;

import android.os.Build;

import java.util.Locale;

public final class d0_2 {
    /** The device's API level (Util.SDK_INT). */
    public static final int a = Build.VERSION.SDK_INT;

    /** String.format with Locale.US, so numbers never take local digits (Util.formatInvariant). */
    public static String o(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
