package contract;

/** Marker of an order list page; the fragment's own name for app.order.contract.OrderListView. */
public interface OrderListView extends app.order.contract.OrderListView {
}
