package app.feed.adapter;

import android.view.View;

import contract.ProductListContract;

/**
 * Forwards a tap to onDeleteAction with the index captured when the listener was created.
 */
public class DeleteActionClickListener implements View.OnClickListener {
    public final ProductListContract callback;
    public final int index;


    public DeleteActionClickListener(ProductViewHolder adapter, ProductListContract callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        this.callback.onDeleteAction(index);
    }
}
