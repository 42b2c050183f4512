/*
 * Toggles the soft keyboard through the dialog's context and then gives focus to the bound input
 * field.
 */
package dialogs;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import form.InputDialogBinding;

import popup.BottomSheetDialog;

public class FocusInputRunnable implements Runnable {
    public final BottomSheetDialog dialog;
    public final InputDialogBinding binding;

    public FocusInputRunnable(BottomSheetDialog bottomSheetDialog, InputDialogBinding bind) {
        this.dialog = bottomSheetDialog;
        this.binding = bind;
    }

    @Override
    public void run() {
        Context context = this.dialog.getContext();
        EditText editText = (EditText) this.binding.input;
        ((InputMethodManager) context.getSystemService("input_method")).toggleSoftInput(0, 2);
        editText.requestFocus();
    }
}
