/*
 * After a confirm step on the order-details screen succeeds, sets the given order's appraisal
 * value to 1 and redraws the details from the held OrderDetail.
 */
package app.show.callbacks;

import com.product.show.ui.activity.OrderDetailsPreviewActivity;

import app.market.OrderDetail;
import callback.ResultCallback;

public class OrderDetailsConfirmCallback implements ResultCallback<Boolean> {

    public final OrderDetailsPreviewActivity activity;
    public final OrderDetail.Order callback;
    public final OrderDetail query;

    public OrderDetailsConfirmCallback(OrderDetailsPreviewActivity activity, OrderDetail.Order callback, OrderDetail query) {
        this.activity = activity;
        this.callback = callback;
        this.query = query;
    }

    @Override
    public void onResult(int code, Boolean[] result) {
        // A non-zero code leaves both the order and the screen unchanged.
        if (code == 0) {
            callback.setAppraisal(1);
            activity.showOrderDetail(query);
        }
    }
}
