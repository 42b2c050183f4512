/*
 * Drives the buyer order list. loadOrders fetches type 1 orders for a tab, caches the page in
 * orderPage and pushes its items into the fragment's adapter. previewOrder and onActionClick then
 * index into that cached page by adapter position. Actions either go back to the fragment or post
 * remind and confirm-receipt requests, whose callbacks hold this presenter to check hasView and,
 * for confirm receipt, to reload. orderPage starts null, so those two methods need an earlier
 * successful load.
 */
package app.order.ui;

import androidx.fragment.app.Fragment;

import app.http.ApiResponse;
import call.Call;
import client.HttpClient;
import app.http.HttpRequestBuilder;
import callback.ResponseCallback;
import app.market.OrderPage;
import app.order.OrderListFragment;
import app.order.adapter.OrderListAdapter;
import app.order.contract.OrderListPresenter;
import app.order.contract.OrderListView;
import app.push.Controllers;
import app.router.Router;

import java.util.List;

public class BuyerOrderPresenter implements OrderListPresenter {

    /**
     * Typed as the interface but cast to OrderListFragment wherever it is used, so it must be that
     * fragment. A null value means detached, and hasView gates UI work on it.
     */
    public OrderListView view;

    /**
     * The last successful page. Each code-0 response replaces it whole, and previewOrder and
     * onActionClick read it by position.
     */
    public OrderPage orderPage;

    public BuyerOrderPresenter(OrderListView view) {
        super();

        this.view = view;
    }

    /**
     * 预览订单详情
     */
    @Override
    public void previewOrder(int position) {
        if (hasView()) {
            OrderPage.OrderItem item = orderPage.getList().get(position);
            // is_seller=0 marks the preview as the buyer side; the seller presenter builds the
            // same route without this flag.
            String url = "action_older_details_preview://order_id=" + item.getOrderInfo().getOrderId()
                    + "&is_seller=0";
            Fragment fragment = (OrderListFragment) view;
            Router.getInstance().resolve(fragment.requireActivity(), url).start();
        }
    }

    /**
     * 加载订单
     */
    @Override
    public void loadOrders(int tab) {
        HttpRequestBuilder request = HttpClient.newRequestBuilder();
        request.url = "https://api.market.example/api/orderList";
        request.addParam("type", "1");
        request.addParam("tab", "" + tab);
        request.build().enqueue(new ResponseCallback() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (e != null) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(Object data) {
                ApiResponse resp = (ApiResponse) data;

                if (resp.getCode() == 0) {
                    // Cached before the view check, so a response that arrives after detach still
                    // updates the state that later clicks read.
                    orderPage = (OrderPage) resp.getData();

                    if (hasView()) {
                        List<OrderPage.OrderItem> list = ((OrderPage) resp.getData()).getList();
                        OrderListAdapter adapter = ((OrderListFragment) view).adapter;
                        // A null adapter means the fragment has not built its list yet; the page
                        // stays cached in orderPage.
                        if (adapter != null) {
                            adapter.items = list;
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onActionClick(int position) {
        // position must be an index into orderPage's list; for example, position 3 on a 3-item
        // page throws IndexOutOfBoundsException.
        OrderPage.OrderItem orderItem = orderPage.getList().get(position);

        int status = orderItem.getOrderInfo().getStatus();
        switch (status) {
            case 0: // 去付款
            case 2:
            case 4: // 去评价
            case 100: // 退款详情
                if (hasView()) {
                    ((OrderListFragment) view).handleOrderAction(orderItem);
                }
                break;
            case 1: // 提醒发货
                HttpRequestBuilder request = HttpClient.newRequestBuilder();
                request.url = "https://api.market.example/api/remind";
                request.addParam("order_id", "" + orderItem.getOrderInfo().getOrderId());
                // The callback holds this presenter and shows its toast only if a view is still
                // attached when the reply arrives.
                request.build().enqueue(new RemindShipCallback(this));
                break;
            case 3: // 确认收货
                HttpRequestBuilder shipRequest = HttpClient.newRequestBuilder();
                shipRequest.url = "https://api.market.example/api/commitShip";
                shipRequest.addParam("order_id", "" + orderItem.getOrderInfo().getOrderId());
                // On code 0 the callback calls loadOrders again, using the fragment's pageId as
                // the tab, which refreshes the list.
                shipRequest.build().enqueue(new ConfirmReceiptCallback(this));
                break;
            default:
                break;
        }
    }

    @Override
    public void onTabChanged(int tab) {
        Controllers.getInstance().getStatsController();
    }

    public boolean hasView() {
        return view != null;
    }
}
