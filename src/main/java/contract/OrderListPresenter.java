/*
 * Three default click handlers map a row's buttons onto two abstract methods: primary and tertiary
 * both forward to previewOrder, and secondary forwards to onActionClick. An implementer therefore
 * supplies previewOrder, loadOrders, onActionClick and onTabChanged. Changing a default changes
 * that button on every order row at once.
 */
package contract;

/**
 * The presenter of an order list page (buyer or seller). The row holder reaches it as
 * app.order.OrderListPresenter and forwards its three click targets; the presenters implement it as
 * app.order.contract.OrderListPresenter / SellerOrderListPresenter.
 */
public interface OrderListPresenter {

    /** Opens the order details of the row at position. */
    void previewOrder(int position);

    /** Loads the orders of a tab (0 全部, 1 待付款, 2 待发货, 3 待收货, 4 完成, 5 售后). */
    void loadOrders(int tab);

    /** Runs the status action of the row at position (pay, remind, confirm, appraise, refund). */
    void onActionClick(int position);

    void onTabChanged(int tab);

    /** The row's primary button: the order details, like the row itself. */
    default void onPrimaryClick(int position) {
        previewOrder(position);
    }

    /** The row's action button. */
    default void onSecondaryClick(int position) {
        onActionClick(position);
    }

    /** The row itself. */
    default void onTertiaryClick(int position) {
        previewOrder(position);
    }
}
