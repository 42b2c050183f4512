// Stand-in for Toasty (es.dmoral.toasty.Toasty, obfuscated into the short package "ii"), which Maven
// Central does not serve; only the members the app calls.
package ii;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public final class a_2 {
    /** The typeface of every toast's text (Toasty.currentTypeface). */
    public static Typeface a = Typeface.create("sans-serif-condensed", Typeface.NORMAL);

    /** Toasty's frame colour when a toast is not tinted, and its info colour. */
    static final int NORMAL_COLOR = 0xFF353A3E;
    static final int INFO_COLOR = 0xFF2196F3;

    /**
     * Toasty.custom: the message on a rounded frame (tintColor when shouldTint), in textColor, with
     * the icon before it when withIcon. withIcon with a null icon throws, as in Toasty.
     */
    public static Toast a(Context context, CharSequence message, Drawable icon, int tintColor, int textColor,
                          int duration, boolean withIcon, boolean shouldTint) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout frame = new LinearLayout(context);
        frame.setOrientation(LinearLayout.HORIZONTAL);
        frame.setGravity(Gravity.CENTER_VERTICAL);
        frame.setPadding((int) (16 * density), (int) (10 * density), (int) (16 * density), (int) (10 * density));
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(24 * density);
        background.setColor(shouldTint ? tintColor : NORMAL_COLOR);
        frame.setBackground(background);
        if (withIcon) {
            if (icon == null) {
                throw new IllegalArgumentException("Avoid passing 'withIcon' as true if 'icon' is null");
            }
            Drawable tinted = icon.mutate();
            tinted.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
            ImageView iconView = new ImageView(context);
            iconView.setImageDrawable(tinted);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (24 * density), (int) (24 * density));
            params.rightMargin = (int) (8 * density);
            frame.addView(iconView, params);
        }
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(textColor);
        text.setTextSize(16);
        text.setTypeface(a);
        frame.addView(text);
        Toast toast = new Toast(context);
        toast.setView(frame);
        toast.setDuration(duration);
        return toast;
    }

    /** Toasty.info: the message on the info colour, with the info icon when withIcon. */
    public static Toast b(Context context, CharSequence message, int duration, boolean withIcon) {
        // The icon is the platform's info drawable, not Toasty's own info icon, and the frame is a
        // rounded shape drawn in code rather than Toasty's tinted nine-patch background.
        return a(context, message, context.getDrawable(android.R.drawable.ic_dialog_info), INFO_COLOR, 0xFFFFFFFF,
                duration, withIcon, true);
    }
}
