package moment;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import xa.BottomSheetDialog;

public class HideKeyboardListener implements BottomSheetDialog.DismissListener {
    public final CommentDialog owner;

    public HideKeyboardListener(CommentDialog owner) {
        this.owner = owner;
    }

    @Override
    public void dismiss() {
        InputMethodManager imm = (InputMethodManager) owner.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Runs when the sheet is dismissed. A toggle flips the keyboard, so it hides only if
        // currently shown.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS); // 隐藏软件盘
    }
}
