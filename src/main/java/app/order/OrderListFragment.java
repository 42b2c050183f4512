/*
 * Shows a list of orders for one page in a RecyclerView with pull-to-refresh. onViewCreated reads
 * pageId from the arguments and creates a BuyerOrderPresenter bound to this view. It gives that
 * presenter to the adapter and asks it to load orders for the page, and each refresh asks again.
 * handleOrderAction uses the order status to pick a Router destination, or an appraisal dialog for
 * finished orders not yet appraised.
 */
package app.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.market.OrderPage;
import app.order.ui.BuyerOrderPresenter;
import app.refresh.RefreshLayout;
import app.router.Router;
import footer.FooterView;
import contract.OrderListPresenter;
import app.order.contract.OrderListView;
import header.HeaderView;
import dialogs.DialogHelper;
import app.refresh.listener.LoadMoreListener;
import app.refresh.listener.RefreshListener;
import callback.ResultCallback;
import base.BaseFragment;
import app.order.adapter.OrderListAdapter;
import com.product.show.R;

public class OrderListFragment extends BaseFragment implements OrderListView {
    public OrderListPresenter presenter;
    public RecyclerView list;
    public OrderListAdapter adapter;

    public int pageId = 0; // 页面 ID

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list_detail, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (list != null) {
            list.setAdapter(null);
            list = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        // getArguments must be non-null here, and a Bundle without the pageId key gives 0.
        pageId = arguments.getInt("pageId");

        presenter = new BuyerOrderPresenter(this);

        list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));

        // 下拉刷新
        RefreshLayout layout = view.findViewById(R.id.layRefresh);
        layout.setRefreshHeader(new HeaderView(requireContext()));
        // Load-more starts disabled, and its listener below only ends the loading state after 2000
        // ms without fetching anything.
        layout.setEnableLoadMore(false);
        layout.setLoadMoreFooter(new FooterView(requireContext()));
        layout.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (presenter != null) {
                    presenter.loadOrders(pageId);
                }
                // The reply refills the list by itself, so the spinner stops here.
                refreshLayout.finishRefresh();
            }
        });
        layout.setOnLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
            }
        });

        // 列表
        adapter = new OrderListAdapter();
        list.setAdapter(adapter);

        // The adapter gets the same presenter before the first load is requested.
        adapter.presenter = presenter;
        presenter.loadOrders(pageId);
    }

    /**
     * Status 0 opens checkout with order id and price, 1 opens shipping, and 2 or 100 open refund
     * control with is_seller=0. Statuses 3 and 4 show the appraisal dialog only while
     * appraiseState is 0, and any other status does nothing.
     */
    public void handleOrderAction(OrderPage.OrderItem orderItem) {
        // 按订单状态跳转
        switch (orderItem.getOrderInfo().getStatus()) {
            case 0: {
                Router.getInstance().resolve(
                        requireActivity(),
                        "action_checkout://"
                                + "&order_id=" + orderItem.getOrderInfo().getOrderId()
                                + "&price=" + orderItem.getOrderInfo().getPrice()
                ).navigate();
                break;
            }

            case 1: {
                Router.getInstance().resolve(
                        requireActivity(),
                        "action_shipping://"
                                + "&order_id=" + orderItem.getOrderInfo().getOrderId()
                ).navigate();
                break;
            }

            case 2:
            case 100: {
                Router.getInstance().resolve(
                        requireContext(),
                        "action_refund_control://"
                                + "order_id=" + orderItem.getOrderInfo().getOrderId()
                                + "&is_seller=0"
                ).navigate();
                break;
            }

            case 3:
            case 4: {
                if (orderItem.getOrderInfo().getAppraiseState() == 0) {
                    DialogHelper.showAppraisalDialog(requireContext(), orderItem.getOrderInfo().getOrderId(), new ResultCallback<Boolean>() {
                        @Override
                        public void onResult(int code, Boolean[] results) {
                            // Code 0 counts as success: the order is marked appraised in place and
                            // the list is redrawn, so the dialog is not offered again for that
                            // order.
                            if (code == 0) {
                                orderItem.getOrderInfo().setAppraiseState(1);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
                break;
            }
        }
    }
}
