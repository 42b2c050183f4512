package app.feed.adapter;

import android.view.View;

import contract.MomentContract;

/**
 * Asks the contract to remove the item at the bound position.
 */
public class ItemRemoveClickListener implements View.OnClickListener {
    public final MomentContract contract;
    public final int position;

    /**
     * The holder is not kept.
     */
    public ItemRemoveClickListener(ProductViewHolder2 holder, MomentContract contract, int position) {
        this.contract = contract;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        contract.removeItem(position);
    }
}
