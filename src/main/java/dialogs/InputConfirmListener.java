/*
 * On confirm, closes the dialog first and then reports the input field's text with code 0; the
 * text is read from the binding after the dismiss, and an empty field is reported as an empty
 * string.
 */
package dialogs;

import android.view.View;
import android.widget.EditText;

import form.InputDialogBinding;

import callback.ResultCallback;

import popup.BottomSheetDialog;

public class InputConfirmListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final ResultCallback callback;
    public final InputDialogBinding binding;

    public InputConfirmListener(BottomSheetDialog bottomSheetDialog, ResultCallback resultCallback, InputDialogBinding bind) {
        this.dialog = bottomSheetDialog;
        this.callback = resultCallback;
        this.binding = bind;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            resultCallback.onResult(0, new String[]{((EditText) this.binding.input).getText().toString()});
        }
    }
}
