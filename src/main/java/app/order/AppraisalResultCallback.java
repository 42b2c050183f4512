/*
 * Receives the dialog result for one order, updates that order object in place and asks the
 * fragment's adapter to redraw every row.
 */
package app.order;

import app.market.OrderPage;
import callback.ResultCallback;

/**
 * Result of the appraisal dialog opened from a sold order: on code 0 the order is marked appraised
 * and the page's rows are redrawn, without reloading.
 */
public class AppraisalResultCallback implements ResultCallback<Boolean> {

    public final SellerOrderFragment fragment;
    public final OrderPage.OrderItem orderItem;

    public AppraisalResultCallback(SellerOrderFragment fragment, OrderPage.OrderItem orderItem) {
        this.fragment = fragment;
        this.orderItem = orderItem;
    }

    @Override
    public void onResult(int code, Boolean... results) {
        // Any nonzero code leaves both the order and the list untouched.
        if (code == 0) {
            // SellerOrderHolder passes getAppraisal() to the action label lookup, so the redraw
            // shows the appraised state.
            orderItem.getOrderInfo().setAppraisal(1);
            if (fragment.adapter != null) {
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }
}
