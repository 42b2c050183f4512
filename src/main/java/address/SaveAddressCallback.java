/*
 * Handles the server reply to a save-address request: failures are only logged, while a reply with
 * code 0 shows a success message, worded for add or edit by whether the activity holds an existing
 * address, and closes the activity.
 */
package address;

import com.product.show.ui.address.AddressEditActivity;

import app.pay.AppHelper;
import callback.ResponseCallback;
import model.ApiResponse;
import call.Call;

public class SaveAddressCallback extends ResponseCallback {

    public final AddressEditActivity activity;

    public SaveAddressCallback(AddressEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Exception e) {
        if (null != e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(Object response) {
        // The response is cast without a check, so it must be an ApiResponse.
        ApiResponse apiResponse = (ApiResponse) response;
        // Any nonzero code is ignored: no message is shown and the activity stays open.
        if (apiResponse.getCode() == 0) {
            if (activity.address == null) {
                //添加成功
                AppHelper.showSuccess(activity, "添加成功");
            } else {
                AppHelper.showSuccess(activity, "修改成功");
            }
            activity.finish();
        }
    }
}
