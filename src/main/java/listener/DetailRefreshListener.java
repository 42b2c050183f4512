/*
 * Connects pull-to-refresh to the detail presenter, passing false so the comment list starts again
 * from the first page.
 */
package listener;

import com.product.show.ui.product_details.ProductDetailsActivity;

import app.product.presenter.ProductDetailsPresenter;
import app.refresh.RefreshLayout;
import app.refresh.listener.RefreshListener;

/**
 * Pull-to-refresh on the product detail page (switched off there): reloads the first comment page.
 */
public class DetailRefreshListener implements RefreshListener {

    /**
     * The presenter is read from this activity at call time and cast to ProductDetailsPresenter.
     */
    public final ProductDetailsActivity activity;

    public DetailRefreshListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        ((ProductDetailsPresenter) activity.presenter).loadMessages(false);
    }
}
