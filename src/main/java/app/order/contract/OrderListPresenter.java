package app.order.contract;

/** The buyer presenter's name for contract.OrderListPresenter. */
public interface OrderListPresenter extends app.order.OrderListPresenter {
}
