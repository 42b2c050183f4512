/*
 * Shows a long global toast for the outcome of the ship request. It shows success on code 0 and
 * failure only when an exception is passed; other codes show nothing. The listener argument is not
 * kept.
 */
package app.show.callbacks;

import callback.ResponseCallback;
import call.Call;
import app.pay.AppHelper;
import app.response.ApiResponse;

public class ShipSuccessCallback extends ResponseCallback {

    public ShipSuccessCallback(ShipRequestListener listener) {
    }

    @Override
    public void onFailure(Call call, Exception e) {
        if (e != null) {
            e.printStackTrace();
            AppHelper.showLongToastGlobal("发货失败");
        }
    }

    @Override
    public void onSuccess(Object o) {
        ApiResponse response = (ApiResponse) o;
        if (response.getCode() == 0) {
            AppHelper.showLongToastGlobal("发货成功");
        }
    }
}
