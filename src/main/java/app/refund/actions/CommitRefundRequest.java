/*
 * Sends the commit-refund call when a result with code 1 arrives, passing the order id from the
 * refund screen. The reply goes to a ConfirmRefundCallback built with this object.
 */
package app.refund.actions;

import client.HttpClient;
import app.http.HttpRequestBuilder;
import com.product.show.ui.product_and_order_management.refund.RefundControlActivity;
import callback.ResultCallback;

/**
 * 确认退款
 */
public class CommitRefundRequest implements ResultCallback<String> {

    /**
     * The reply callback also reads this field to reload the refund detail after success.
     */
    public final RefundControlActivity activity;

    public CommitRefundRequest(RefundControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String[] values) {
        // Only code 1 sends the request. Other codes and the values are ignored.
        switch (code) {
            case 1: {
                HttpRequestBuilder builder = HttpClient.newRequest();
                builder.url = "https://api.mall.example/api/commitRefund";
                builder.addParam("order_id", activity.orderId);
                builder.build().execute(new ConfirmRefundCallback(this));
            }
            break;
        }
    }
}
