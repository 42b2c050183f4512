package dialogs;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import popup.BottomSheetDialog;

/**
 * Flag 2 is HIDE_NOT_ALWAYS. toggleSoftInput flips the keyboard's current state rather than only
 * hiding it.
 */
public class HideKeyboardListener implements BottomSheetDialog.DismissListener {
    public final Context context;

    public HideKeyboardListener(Context context) {
        this.context = context;
    }

    @Override
    public void dismiss() {
        ((InputMethodManager) this.context.getSystemService("input_method")).toggleSoftInput(0, 2);
    }
}
