/*
 * Forwards a click to the presenter's tertiary action, using the list position captured at
 * construction; the holder argument is not stored.
 */
package app.ui.adapter;

import android.view.View;

import app.order.OrderListPresenter;

public class TertiaryClickListener implements View.OnClickListener {
    public final OrderListPresenter handler;
    public final int position;

    public TertiaryClickListener(OrderViewHolder holder, OrderListPresenter handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(View v ) {
        handler.onTertiaryClick(position);
    }
}
