package app.order;

/** The row holder's name for contract.OrderListPresenter. */
public interface OrderListPresenter extends contract.OrderListPresenter {
}
