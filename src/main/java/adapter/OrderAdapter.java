package adapter;

/** OrderListFragment's name for app.order.adapter.OrderListAdapter. */
public class OrderAdapter extends app.order.adapter.OrderListAdapter {
}
