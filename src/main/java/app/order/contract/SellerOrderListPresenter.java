package app.order.contract;

import app.market.OrderPage;

/** The seller order list presenter: the list presenter plus the seller's price change. */
public interface SellerOrderListPresenter extends app.order.OrderListPresenter {

    /** Sends the new price (cents) of an unpaid order and updates its row. */
    void changeOrderPrice(OrderPage.OrderItem orderItem, int price);
}
