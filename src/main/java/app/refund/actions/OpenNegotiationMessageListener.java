/*
 * Opens the message form for the current order when the bound view is clicked. It builds a route
 * string carrying the history screen's order id and hands it to the shared Router.
 */
package app.refund.actions;

import android.view.View;

import app.router.Router;
import com.product.show.ui.product_and_order_management.refund.NegotiationHistoryActivity;

/**
 * 我要留言
 */
public class OpenNegotiationMessageListener implements View.OnClickListener {

    public final NegotiationHistoryActivity activity;

    public OpenNegotiationMessageListener(NegotiationHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Router.getInstance()
                .resolve(activity, "action_negotiation_message://order_id=" + activity.orderId)
                .navigate();
    }
}
