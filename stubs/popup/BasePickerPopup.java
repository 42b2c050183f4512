// Stand-in for Android-PickerView's BasePickerView (com.bigkoo.pickerview.view.BasePickerView),
// under the package the app imports: a container shown in a Dialog or over the decor view.
package popup;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import picker.PickerOptions;

/** The picker's frame: rootView holds contentContainer, shown in {@link #dialog} when isDialog. */
public class BasePickerPopup {
    public final PickerOptions options;
    public ViewGroup rootView;
    public ViewGroup contentContainer;
    public Dialog dialog;
    public boolean showing;
    public Animation inAnimation;

    public BasePickerPopup(PickerOptions options) {
        this.options = options;
        if (options.decorView == null && options.context instanceof Activity) {
            options.decorView = (ViewGroup) ((Activity) options.context).getWindow().getDecorView();
        }
        FrameLayout root = new FrameLayout(options.context);
        LinearLayout content = new LinearLayout(options.context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        rootView = root;
        contentContainer = content;
        inAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        inAnimation.setDuration(250);
        if (options.isDialog) {
            dialog = new Dialog(options.context);
            dialog.setCancelable(true);
            dialog.setOnDismissListener(d -> showing = false);
            dialog.setOnShowListener(d -> showing = true);
            dialog.setContentView(rootView);
        } else {
            // Tapping outside the content closes the picker.
            rootView.setOnClickListener(v -> dismiss());
        }
    }

    /** Whether the picker is on screen. */
    public boolean isShowing() {
        if (options.isDialog) {
            return dialog != null && dialog.isShowing();
        }
        return showing;
    }

    /** Shows the picker: the dialog, or rootView added over the decor view. */
    public void show() {
        if (options.isDialog) {
            dialog.show();
        } else if (!isShowing()) {
            showing = true;
            options.decorView.addView(rootView);
            contentContainer.startAnimation(inAnimation);
            rootView.requestFocus();
        }
    }

    /** Closes the picker. */
    public void dismiss() {
        if (options.isDialog) {
            if (dialog != null) {
                dialog.dismiss();
            }
        } else if (showing) {
            // The view is removed at once, whereas Android-PickerView first plays an out animation
            // and removes the view when it ends.
            options.decorView.removeView(rootView);
        }
        showing = false;
    }
}
