/*
 * Handles the reply to a confirm-receipt request. A zero code shows a short success toast. Errors
 * with an exception print its stack trace, and any other code shows nothing.
 */
package app.show.callbacks;

import com.product.show.ui.activity.OrderDetailsPreviewActivity;

import call.Call;
import callback.ResponseCallback;
import response.ApiResponse;
import app.pay.AppHelper;

public class ConfirmReceiptCallback extends ResponseCallback {
    public ConfirmReceiptCallback(final OrderDetailsPreviewActivity activity) {

    }

    @Override
    public void onError(Call call, Exception exception) {
        if (exception != null) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object result) {
        ApiResponse<Boolean> response = (ApiResponse<Boolean>) result;

        if (response.getCode() == 0) {
            AppHelper.showShortToastGlobal("确认收货成功");
        }
    }
}
