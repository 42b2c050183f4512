// Stand-in for androidx ContextCompat under its obfuscated name (short package "x0"); delegates to the
// real androidx class.
package x0;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class a_2 {
    /** The colour resource's value (ContextCompat.getColor). */
    public static int b(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
