/*
 * Opens the detail page for the product captured at bind time, passing its id and title to
 * LogConfig.openProductDetail with the tapped view's context.
 */
package app.feed.adapter;

import android.view.View;

import app.market.ProductPage;
import app.pay.LogConfig;

public class ProductDetailClickListener implements View.OnClickListener {
    public final ProductPage.Product product;

    public ProductDetailClickListener(ItemViewHolder holder, ProductPage.Product product) {
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        LogConfig.openProductDetail(v.getContext(), product.getProductId(), product.getTitle());
    }
}
