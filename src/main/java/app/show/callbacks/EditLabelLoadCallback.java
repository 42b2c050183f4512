/*
 * Handles the response that loads label choices for the edit-label screen. On failure it only
 * prints the stack trace. On a response with code 0 it fills the label picker with the returned
 * list, hooks a LabelPickListener that points back to this callback, and wires the confirm button.
 */
package app.show.callbacks;

import callback.ResponseCallback;
import call.Call;
import app.response.ApiResponse;
import com.product.show.ui.activity.EditLabelActivity;
import com.product.show.ui.activity.EditLabelConfirmListener;

import java.util.List;

public class EditLabelLoadCallback extends ResponseCallback {

    public final EditLabelActivity activity;

    public EditLabelLoadCallback(EditLabelActivity activity) {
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
        ApiResponse response = (ApiResponse) o;
        if (response.getCode() == 0) {
            activity.binding.labelPickView.setLabelModels((List) response.getData());
            activity.binding.labelPickView.setLabelCallback(new LabelPickListener(this));
            activity.confirmButton.getView().setOnClickListener(new EditLabelConfirmListener(activity));
        }
    }
}
