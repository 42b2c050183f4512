/*
 * Connects the refresh layout's load-more gesture to the detail presenter, passing true so that
 * the next comment page is requested.
 */
package listener;

import com.product.show.ui.product_details.ProductDetailsActivity;

import app.product.presenter.ProductDetailsPresenter;
import app.refresh.RefreshLayout;
import app.refresh.listener.LoadMoreListener;

/**
 * Load-more on the product detail page: loads the next comment page.
 */
public class DetailLoadMoreListener implements LoadMoreListener {

    /**
     * The presenter is read from this activity on each call and cast to ProductDetailsPresenter.
     */
    public final ProductDetailsActivity activity;

    public DetailLoadMoreListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        ((ProductDetailsPresenter) activity.presenter).loadMessages(true);
    }
}
