/*
 * Dismisses its dialog on every click, regardless of the clicked view; the click carries no result
 * of its own.
 */
package dialogs;

import android.view.View;

import popup.BottomSheetDialog;

public class DialogDismissListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public DialogDismissListener(BottomSheetDialog bottomSheetDialog) {
        this.dialog = bottomSheetDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
