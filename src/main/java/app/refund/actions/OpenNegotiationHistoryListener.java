/*
 * Opens the negotiation history for the current order when the bound view is clicked. It builds a
 * route string carrying the refund screen's order id and hands it to the shared Router.
 */
package app.refund.actions;

import android.view.View;

import app.router.Router;
import com.product.show.ui.product_and_order_management.refund.RefundControlActivity;

/**
 * 协商详情
 */
public class OpenNegotiationHistoryListener implements View.OnClickListener {
    public final RefundControlActivity activity;

    public OpenNegotiationHistoryListener(RefundControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Router.getInstance()
                .resolve(activity, "action_negotiation_history://order_id=" + activity.orderId)
                .navigate();
    }
}
