/*
 * Opens the poster's home page on tap, handing the tapped view's context and the uid from the
 * product's user info to LogConfig.openUserHome.
 */
package app.feed.adapter;

import android.view.View;

import app.market.ProductPage;
import app.pay.LogConfig;

/**
 * Opens the home page of the user who posted the product.
 */
public class PosterHomeClickListener implements View.OnClickListener {
    public final ProductPage.Product product;

    /**
     * The holder is not kept; only the product is used.
     */
    public PosterHomeClickListener(ItemViewHolder holder, ProductPage.Product product) {
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        LogConfig.openUserHome(v.getContext(), product.getUserInfo().getUid());
    }
}
