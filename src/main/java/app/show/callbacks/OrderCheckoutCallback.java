/*
 * Handles the create-order reply. On a zero code it routes to the checkout screen with the new
 * order id and the product price. On an error with an exception it prints the stack trace and
 * shows a network-error toast.
 */
package app.show.callbacks;

import com.product.show.ui.activity.OrderCreateActivity;

import call.Call;
import callback.ResponseCallback;
import app.market.OrderRef;
import response.ApiResponse;
import app.router.Router;
import app.pay.AppHelper;

public class OrderCheckoutCallback extends ResponseCallback {
    public final OrderCreateActivity activity;

    public OrderCheckoutCallback(OrderCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception exception) {
        if (exception != null) {
            exception.printStackTrace();
            AppHelper.showStyledToastGlobal("网络错误，请稍后再试！");
        }
    }

    @Override
    public void onResponse(Object result) {
        ApiResponse<OrderRef> response = (ApiResponse<OrderRef>) result;
        if (response.getCode() == 0) {
            Router.getInstance().resolve(activity, "action_checkout://order_id=" + response.getData().getOrderId() + "&price=" + activity.productDetail.getProductInfo().getPrice()).open();
        }
    }
}
