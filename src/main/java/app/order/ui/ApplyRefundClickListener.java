/*
 * Opens the apply-refund screen for one order when a view is tapped. It builds a route string from
 * the held order detail and hands it, with the stored context, to the Router singleton.
 */
package app.order.ui;

import android.content.Context;
import android.view.View;

import app.market.OrderDetail;
import app.router.Router;

public class ApplyRefundClickListener implements View.OnClickListener {

    public final Context context;
    public final OrderDetail orderItem;

    public ApplyRefundClickListener(Context context, OrderDetail orderItem) {
        super();
        this.context = context;
        this.orderItem = orderItem;
    }

    @Override
    public void onClick(View v) {
        // All four route values are read when the click happens, not when the listener is built,
        // so the route uses whatever orderItem holds at tap time.
        Router.getInstance()
                .resolve(context, "action_apply_refund://order_id=" + orderItem.getOrderInfo().getOrderId()
                        + "&product_title=" + orderItem.getProductInfo().getTitle()
                        + "&price=" + orderItem.getOrderInfo().getPrice()
                        + "&product_image_url=" + orderItem.getProductInfo().getImage().getUrl())
                .start();
    }
}
