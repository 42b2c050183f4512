/*
 * Passes the dialog's first price to the fragment's presenter, together with the order the dialog
 * was opened for.
 */
package app.order;

import app.market.OrderPage;
import callback.ResultCallback;

/**
 * Result of the price dialog opened from a sold order's "修改价格": code 0 carries the new price in
 * cents, which the page's presenter sends for the order.
 */
public class PriceResultCallback implements ResultCallback<Integer> {

    public final SellerOrderFragment fragment;
    public final OrderPage.OrderItem orderItem;

    public PriceResultCallback(SellerOrderFragment fragment, OrderPage.OrderItem orderItem) {
        this.fragment = fragment;
        this.orderItem = orderItem;
    }

    @Override
    public void onResult(int code, Integer... prices) {
        // A change is sent only for code 0 with a presenter present. prices[0] must then exist,
        // because an empty array would throw.
        if (code == 0 && fragment.presenter != null) {
            fragment.presenter.changeOrderPrice(orderItem, prices[0]);
        }
    }
}
