package app.order.contract;

/** Marker of the seller order list page; the presenter casts it to SellerOrderFragment. */
public interface SellerOrderListView extends OrderListView {
}
