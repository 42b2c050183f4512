/*
 * Receives the password-update response sent by EditPasswordClickListener. Failures only print the
 * stack trace, so the screen stays open and the user sees no message.
 */
package app.show.callbacks;

import callback.ResponseCallback;
import call.Call;
import app.response.ApiResponse;
import app.pay.AppHelper;
import com.product.show.ui.activity.EditPasswordActivity;

public class EditPasswordCallback extends ResponseCallback {
    public final EditPasswordActivity activity;

    public EditPasswordCallback(EditPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Exception e) {
        if (e != null) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(Object o) {
        // The result object is cast directly, so anything other than an ApiResponse here throws a
        // ClassCastException.
        ApiResponse response = (ApiResponse) o;
        // The screen closes only on code 0. Other codes keep it open with the server's message.
        if (response.getCode() == 0) {
            this.activity.finish();
        } else {
            AppHelper.showToast(this.activity, response.getMsg());
        }
    }
}
