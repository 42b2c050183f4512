package app.feed.adapter;

import android.view.View;

import app.market.ProductPage;
import app.pay.LogConfig;

/**
 * Opens the home page of the product's owner.
 */
public class ProductClickListener implements View.OnClickListener {
    public final ProductPage.Product product;

    /**
     * The holder is not kept; only the product is used.
     */
    public ProductClickListener(ItemViewHolder holder, ProductPage.Product product) {
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        LogConfig.openUserHome(v.getContext(), product.getUserInfo().getUid());
    }
}
