package moment;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import popup.BottomSheetDialog;

public class HideKeyboardListener implements BottomSheetDialog.DismissListener {
    public final CommentDialog owner;

    public HideKeyboardListener(CommentDialog owner) {
        this.owner = owner;
    }

    @Override
    public void dismiss() {
        InputMethodManager imm = (InputMethodManager) owner.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Runs when the sheet is dismissed, whose input has left the window by then, so the
        // keyboard is hidden from the activity's window. A hidden keyboard stays hidden.
        imm.hideSoftInputFromWindow(((Activity) owner.context).getWindow().getDecorView().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS); // 隐藏软件盘
    }
}
