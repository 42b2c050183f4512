/*
 * Forwards a tap to the contract's onOptionClick. The row position is fixed when the listener is
 * created, so until the row is bound again it reports that bind-time position.
 */
package app.feed.adapter;

import android.view.View;

import contract.MomentContract;

public class ItemOptionClickListener implements View.OnClickListener {
    public final MomentContract contract;
    public final int position;

    public ItemOptionClickListener(MomentViewHolder holder, MomentContract contract, int position) {
        this.contract = contract;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        contract.onOptionClick(position);
    }
}
