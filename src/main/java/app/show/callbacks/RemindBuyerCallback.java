/*
 * Reports the result of a remind-buyer request with global toasts. It shows success on code 0 and
 * failure only when an exception is passed; other codes show nothing. The activity passed in is
 * not kept.
 */
package app.show.callbacks;

import callback.ResponseCallback;
import call.Call;
import app.pay.AppHelper;
import app.response.ApiResponse;
import com.product.show.ui.activity.OrderDetailsPreviewActivity;

public class RemindBuyerCallback extends ResponseCallback {

    public RemindBuyerCallback(OrderDetailsPreviewActivity activity) {
    }

    @Override
    public void onFailure(Call call, Exception e) {
        if (e != null) {
            e.printStackTrace();
            AppHelper.showShortToastGlobal("提醒失败");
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
