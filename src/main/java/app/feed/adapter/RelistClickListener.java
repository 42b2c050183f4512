/*
 * Carries one list index from creation to the tap and then hands it to the contract's onOffShelf.
 * The view holder passed in is not kept.
 */
package app.feed.adapter;

import android.view.View;

import contract.ProductListContract;

/**
 * Forwards a tap on the relist button to onOffShelf with the index captured when the listener
 * was created.
 */
public class RelistClickListener implements View.OnClickListener {
    public final ProductListContract callback;
    public final int index;


    public RelistClickListener(ProductViewHolder adapter, ProductListContract callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        this.callback.onOffShelf(index);
    }
}
