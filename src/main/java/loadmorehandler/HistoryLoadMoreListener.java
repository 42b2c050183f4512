/*
 * Requests the next negotiation page from the activity, using the cursor of the last page it
 * received.
 */
package loadmorehandler;

import com.product.show.ui.product_and_order_management.refund.NegotiationHistoryActivity;

import app.refresh.RefreshLayout;
import app.refresh.listener.LoadMoreListener;

/**
 * Load-more on the negotiation history: asks for the page after the last one received.
 */
public class HistoryLoadMoreListener implements LoadMoreListener {

    public final NegotiationHistoryActivity activity;

    public HistoryLoadMoreListener(NegotiationHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Before any page has arrived negotiationPage is null, so an empty cursor is sent instead
        // of dereferencing it.
        activity.loadNegotiations(activity.negotiationPage == null ? "" : activity.negotiationPage.getPageInfo());
    }
}
