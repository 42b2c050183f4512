/*
 * Handles a result for one order. On result code 0 it sets the order's appraisal to 1 and has the
 * activity rebind the logistics part from the full order detail, so the new value shows. Any other
 * code changes nothing.
 */
package app.show.callbacks;

import callback.ResultCallback;
import app.market.OrderDetail;
import com.product.show.ui.activity.OrderDetailsPreviewActivity;

public class OrderDetailsRefreshListener implements ResultCallback<Boolean> {

    public final OrderDetailsPreviewActivity activity;
    public final OrderDetail.Order orderRef;
    public final OrderDetail order;

    public OrderDetailsRefreshListener(OrderDetailsPreviewActivity activity, OrderDetail.Order item, OrderDetail orderDetail) {
        this.activity = activity;
        this.orderRef = item;
        this.order = orderDetail;
    }

    @Override
    public void onResult(int resultCode, Boolean[] booleans) {
        if (resultCode == 0) {
            orderRef.setAppraisal(1);
            activity.bindLogistics(order);
        }
    }
}
