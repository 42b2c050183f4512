/*
 * Handles replies like RemindBuyerCallback, except that a failure only prints the stack trace and
 * shows no toast. Code 0 shows the success toast, and the activity passed in is not kept.
 */
package app.show.callbacks;

import callback.ResponseCallback;
import call.Call;
import app.pay.AppHelper;
import app.response.ApiResponse;
import com.product.show.ui.activity.OrderDetailsPreviewActivity;

public class RemindBuyerQuietCallback extends ResponseCallback {

    public RemindBuyerQuietCallback(OrderDetailsPreviewActivity activity) {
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
            AppHelper.showShortToastGlobal("提醒成功");
        }
    }
}
