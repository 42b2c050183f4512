/*
 * Routes a delete tap to the list contract with the row index captured when the listener was made.
 * A listener built before the rows shift still sends the old index.
 */
package app.feed.adapter;

import android.view.View;

import contract.ProductListContract;

/**
 * Forwards a tap on the delete button to onDelete with the index fixed at construction. The
 * holder argument is not kept.
 */
public class DeleteProductClickListener implements View.OnClickListener {
    public final ProductListContract callback;
    public final int index;

    public DeleteProductClickListener(ProductViewHolder adapter, ProductListContract callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        this.callback.onDelete(index);
    }
}
