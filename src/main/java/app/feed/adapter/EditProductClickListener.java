/*
 * Routes a tap on a product row to the contract's onEdit with the position captured when the
 * listener was made. A listener built before the rows shift still passes the old position.
 */
package app.feed.adapter;

import android.view.View;

import contract.ProductListContract;

/**
 * Forwards a tap on the row to onEdit with the position fixed at construction. The holder argument
 * is not kept.
 */
public class EditProductClickListener implements View.OnClickListener {
    public final ProductListContract callback;
    public final int position;

    public EditProductClickListener(ProductViewHolder adapter, ProductListContract callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.callback.onEdit(position);
    }
}
