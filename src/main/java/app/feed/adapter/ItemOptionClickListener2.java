/*
 * Passes a tap on to the contract's onOptionClick, using the position captured in the constructor
 * rather than one read at tap time.
 */
package app.feed.adapter;

import android.view.View;

import contract.MomentContract;

public class ItemOptionClickListener2 implements View.OnClickListener {
    public final MomentContract contract;
    public final int position;

    public ItemOptionClickListener2(MomentViewHolder holder, MomentContract contract, int position) {
        this.contract = contract;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        contract.onOptionClick(position);
    }
}
