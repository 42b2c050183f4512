/*
 * Handles the reply to the buyer's remind-to-ship request. Code 0 shows a toast only if the
 * presenter still has a view when the reply comes. A failure prints its stack trace, and other
 * codes produce nothing.
 */
package app.order.ui;

import app.http.ApiResponse;
import call.Call;
import callback.ResponseCallback;
import app.pay.AppHelper;

public class RemindShipCallback extends ResponseCallback {

    public final BuyerOrderPresenter presenter;

    public RemindShipCallback(BuyerOrderPresenter presenter) {
        super();

        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call call, Exception e) {
        if (e != null) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(Object data) {
        ApiResponse resp = (ApiResponse) data;

        if (resp.getCode() == 0) {
            if (presenter.hasView()) {
                AppHelper.showShortToastGlobal("提醒成功");
            }
        }
    }
}
