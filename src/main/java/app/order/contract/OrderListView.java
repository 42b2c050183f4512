package app.order.contract;

/**
 * Marker of an order list page. The presenters keep it and cast it to their fragment
 * (OrderListFragment, SellerOrderFragment).
 */
public interface OrderListView {
}
