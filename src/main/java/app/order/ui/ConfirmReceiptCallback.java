package app.order.ui;

import app.http.ApiResponse;
import call.Call;
import callback.ResponseCallback;
import app.order.OrderListFragment;
import app.pay.AppHelper;

/**
 * Handles the confirm-receipt result. Code 0 with a live view shows a toast and reloads the page,
 * since the order has moved on to 完成. Other codes are silent.
 */
public class ConfirmReceiptCallback extends ResponseCallback {

    public final BuyerOrderPresenter presenter;

    public ConfirmReceiptCallback(BuyerOrderPresenter presenter) {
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
        ApiResponse res = (ApiResponse) data;
        if (res.getCode() == 0) {
            if (presenter.hasView()) {
                AppHelper.showShortToastGlobal("确认收货成功");
                presenter.loadOrders(((OrderListFragment) presenter.view).pageId);
            }
        }
    }
}
