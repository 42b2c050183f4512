/*
 * Connects the refresh layout's pull gesture to the activity. Every pull calls loadNegotiations
 * with an empty string, and the RefreshLayout passed in is not used.
 */
package refreshhandler;

import com.product.show.ui.product_and_order_management.refund.NegotiationHistoryActivity;

import app.refresh.RefreshLayout;
import app.refresh.listener.RefreshListener;

/**
 * Pull-to-refresh on the negotiation history: reloads the first page.
 */
public class HistoryRefreshListener implements RefreshListener {

    public final NegotiationHistoryActivity activity;

    public HistoryRefreshListener(NegotiationHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        activity.loadNegotiations("");
    }
}
