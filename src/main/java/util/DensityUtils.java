/*
 * Converts dp to pixels by multiplying by the display density and rounding; dp2px is the same as
 * the context version.
 */
package util;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp to pixel conversion, rounded to the nearest pixel.
 */
public class DensityUtils {

    public static int dpToPx(Context context, int dp) {
        // E.g. 10 dp at density 2.75 is 27.5, which rounds to 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dp2px(Context context, int dp) {
        return dpToPx(context, dp);
    }

    /** With the system's display density, for code that has no context. */
    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
