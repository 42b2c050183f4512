package dialogs;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import popup.BottomSheetDialog;

/**
 * Hides the keyboard from the activity's window when the dialog closes, and leaves a hidden one
 * hidden. Flag 2 is HIDE_NOT_ALWAYS.
 */
public class HideKeyboardListener implements BottomSheetDialog.DismissListener {
    public final Context context;

    public HideKeyboardListener(Context context) {
        this.context = context;
    }

    @Override
    public void dismiss() {
        ((InputMethodManager) this.context.getSystemService("input_method"))
                .hideSoftInputFromWindow(((Activity) this.context).getWindow().getDecorView().getWindowToken(), 2);
    }
}
