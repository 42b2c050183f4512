// Stand-in for androidx AppCompatResources under its obfuscated name (short package "f"); delegates to
// the real androidx class.
package f;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public final class a_2 {
    /** The drawable resource (AppCompatResources.getDrawable). */
    public static Drawable b(Context context, int drawableRes) {
        return AppCompatResources.getDrawable(context, drawableRes);
    }
}
