/*
 * Passes the row position captured at bind time to likeMoment. MomentViewHolder attaches this
 * listener only while the moment is not yet liked.
 */
package app.feed.adapter;

import android.view.View;

import contract.MomentContract;

/**
 * Asks the contract to like the moment at the bound position.
 */
public class LikeClickListener implements View.OnClickListener {
    public final MomentContract contract;
    public final int position;

    /**
     * The holder is not kept.
     */
    public LikeClickListener(MomentViewHolder holder, MomentContract contract, int position) {
        this.contract = contract;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        contract.likeMoment(position);
    }
}
