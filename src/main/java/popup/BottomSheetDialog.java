/*
 * Builds a titleless dialog from one layout and applies window placement lazily. show sets a
 * transparent background, the gravity and the size on every call, so a gravity changed between
 * shows takes effect. dismiss checks whether the dialog was visible before closing it, so the
 * listener fires only for a real hide and not for repeated dismiss calls.
 */
package popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog that shows one layout, inflated at once into {@link #contentView} so callers can look up
 * its views before {@link #show()}. {@link #gravity} places it on show; a bottom sheet takes the
 * full width. Every dismissal (code, back key, tap outside) tells {@link #dismissListener}, read
 * at that moment, so clearing it first keeps a dismissal silent. The type parameter is unused.
 */
public class BottomSheetDialog<T> extends Dialog {
    /** Told once each time the dialog is dismissed. */
    public interface DismissListener {
        void dismiss();
    }

    public View contentView;
    public int gravity = Gravity.CENTER;
    public DismissListener dismissListener;

    public BottomSheetDialog(Context context, int layoutResId) {
        super(context);
        // This must come before setContentView, because requesting a window feature after the
        // content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The view is inflated without a parent, so the root's layout params are dropped and the
        // window size set in show governs instead.
        contentView = LayoutInflater.from(context).inflate(layoutResId, null, false);
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        Window window = getWindow();
        if (window != null) {
            // The transparent background lets the layout's own shape and corners show instead of
            // the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(gravity);
            // Only the vertical gravity bits are compared, so BOTTOM | CENTER_HORIZONTAL also
            // counts as bottom and gets full width.
            boolean bottom = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM;
            window.setLayout(bottom ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        super.show();
    }

    @Override
    public void dismiss() {
        // Read before super.dismiss, which clears isShowing. A second dismiss call finds it false
        // and stays silent.
        boolean wasShowing = isShowing();
        super.dismiss();
        // Read through listener() so that a subclass can supply a different listener.
        DismissListener listener = listener();
        if (wasShowing && listener != null) {
            listener.dismiss();
        }
    }

    /** The listener to tell on dismissal. */
    protected DismissListener listener() {
        return dismissListener;
    }
}
