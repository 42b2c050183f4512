/*
 * Drives the seller order list. loadOrders fetches type 0 orders for a tab, stops the refresh
 * indicators, caches the page in orderList and pushes its items into the fragment's adapter.
 * previewOrder, onActionClick and changeOrderPrice then work on that cached page: they route to
 * other screens, open price or appraisal dialogs, post a remind request, or update one row after a
 * price change. view is cast to SellerOrderFragment wherever it is used, and orderList is null
 * until a load succeeds.
 */
package app.order.ui;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.http.ApiResponse;
import call.Call;
import client.HttpClient;
import app.http.HttpRequestBuilder;
import callback.ResponseCallback;
import app.market.OrderPage;
import app.order.AppraisalResultCallback;
import app.order.PriceResultCallback;
import app.order.SellerOrderFragment;
import app.order.adapter.SellerOrderListAdapter;
import app.order.contract.SellerOrderListPresenter;
import app.order.contract.SellerOrderListView;
import app.pay.AppHelper;
import app.push.Controllers;
import app.refresh.RefreshLayout;
import app.router.Router;
import productimage.PriceFormatter;
import dialogs.DialogHelper;

import java.util.List;

public class SellerOrderPresenter implements SellerOrderListPresenter {

    /**
     * A null value means detached. hasView is checked before touching the fragment, but the remind
     * request in onActionClick is sent either way.
     */
    public SellerOrderListView view;

    /**
     * Each code-0 load replaces this whole. changeOrderPrice changes an item inside it in place
     * and finds that item's row with indexOf.
     */
    public OrderPage orderList;

    public SellerOrderPresenter(SellerOrderListView view) {
        super();

        this.view = view;
    }

    public boolean hasView() {
        return view != null;
    }

    @Override
    public void previewOrder(int position) {
        if (hasView()) {
            OrderPage.OrderItem item = orderList.getList().get(position);
            // Unlike the buyer route, this one has no is_seller flag.
            String url = "action_older_details_preview://order_id=" + item.getOrderInfo().getOrderId();
            Fragment fragment = (SellerOrderFragment) view;
            Router.getInstance().resolve(fragment.requireActivity(), url).start();
        }
    }

    @Override
    public void loadOrders(int tab) {
        HttpRequestBuilder request = HttpClient.newRequestBuilder();
        request.url = "https://api.market.example/api/orderList";
        request.addParam("type", "0");
        request.addParam("tab", "" + tab);
        request.build().enqueue(new ResponseCallback(){
            @Override
            public void onFailure(Call call, Exception e) {
                if (e != null) {

                    // On failure both indicators are stopped here, but only when an exception
                    // object is passed.
                    hideLoading();
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(Object data) {
                ApiResponse resp = (ApiResponse) data;

                // The indicators stop before the code check, so they end whatever code the server
                // returns.
                hideLoading();

                if (resp.getCode() == 0) {
                    orderList = (OrderPage) resp.getData();

                    if (hasView()) {
                        List<OrderPage.OrderItem> list = ((OrderPage) resp.getData()).getList();
                        SellerOrderListAdapter adapter = ((SellerOrderFragment) view).adapter;
                        if (adapter != null) {
                            adapter.items = list;
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

            }
        });


    }

    /**
     * Ends both pull-to-refresh and load-more on the fragment's RefreshLayout. If the layout is
     * null, nothing is done.
     */
    public void hideLoading() {
        if (hasView()) {
            SellerOrderFragment fragment = (SellerOrderFragment) view;
            RefreshLayout refreshLayout = fragment.refreshLayout;
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
                fragment.refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onActionClick(int position) {
        // position must match the adapter row. After loadOrders both come from the same response,
        // so for example row 2 maps to the third cached item.
        OrderPage.OrderItem orderItem = orderList.getList().get(position);

        int status = orderItem.getOrderInfo().getStatus();
        // Status 0 opens the price dialog, 1, 2, 4 and 100 are routed by status below, and 3 sends
        // a reminder. Other statuses, such as 5 or 6, are ignored.
        switch (status) {
            case 0: // 修改价格
                if (hasView()) {
                    SellerOrderFragment fragment = (SellerOrderFragment) view;
                    // The chosen price goes to PriceResultCallback together with the fragment and
                    // this exact item object.
                    DialogHelper.showPriceDialog(fragment.requireActivity(), new PriceResultCallback(fragment, orderItem));
                }
                break;
            case 1: // 去发货
            case 2:
            case 4: // 去评价
            case 100: // 退款详情
                if (hasView()) {
                    SellerOrderFragment fragment = (SellerOrderFragment) view;
                    // Status 1 opens the shipping screen, status 4 the appraisal dialog. Statuses 2
                    // and 100 open refund control with is_seller=1.
                    if (status == 0 || status == 1) {
                        Router.getInstance()
                                .resolve(fragment.requireActivity(),
                                        "action_shipping://&order_id=" + orderItem.getOrderInfo().getOrderId())
                                .start();
                    } else if (status == 3 || status == 4) {
                        // Only appraisal status 0 opens the dialog; any other value leaves the tap
                        // with no effect.
                        if (orderItem.getOrderInfo().getAppraisalStatus() == 0) {
                            DialogHelper.showAppraisalDialog(fragment.requireContext(),
                                    orderItem.getOrderInfo().getOrderId(),
                                    new AppraisalResultCallback(fragment, orderItem));
                        }
                    } else if (status == 2 || status == 100) {
                        Router.getInstance()
                                .resolve(fragment.requireContext(),
                                        "action_refund_control://order_id=" + orderItem.getOrderInfo().getOrderId()
                                                + "&is_seller=1")
                                .start();
                    }
                }
                break;
            case 3: // 提醒收货
                HttpRequestBuilder request = HttpClient.newRequestBuilder();
                request.url = "https://api.market.example/api/remind";
                request.addParam("order_id", "" + orderItem.getOrderInfo().getOrderId());
                // Sent without a hasView check; RemindReceiptCallback checks the view before
                // showing its toast.
                request.build().enqueue(new RemindReceiptCallback(this));
                break;
            default:
                break;
        }
    }

    /**
     * price is sent as a plain integer string, so 1999 becomes "1999". On success the same number
     * goes through PriceFormatter.formatPrice before it replaces the item's stored price.
     */
    @Override
    public void changeOrderPrice(OrderPage.OrderItem orderItem, int price) {
        HttpRequestBuilder request = HttpClient.newRequestBuilder();
        request.url = "https://api.market.example/api/changeOrderPrice";
        request.addParam("order_id", "" + orderItem.getOrderInfo().getOrderId());
        request.addParam("price", "" + price);
        request.build().enqueue(new ResponseCallback() {
            @Override
            public void onFailure(Call call, Exception e) {
                // Any failure, with or without an exception, shows this toast and leaves the item
                // unchanged.
                AppHelper.showShortToastGlobal("修改失败");
            }

            @Override
            public void onSuccess(Object data) {
                ApiResponse res = (ApiResponse) data;
                // Other codes are dropped without a log. Only code 0 with a live view updates the
                // row.
                if (res.getCode() == 0) {
                    if (hasView()) {
                        AppHelper.showShortToastGlobal("修改成功");
                        // The item is changed in place, then its index in orderList gives the
                        // adapter row to redraw; for example, the third item refreshes row 2.
                        orderItem.getOrderInfo().setPrice(PriceFormatter.formatPrice(price));
                        int index = orderList.getList().indexOf(orderItem);
                        SellerOrderFragment fragment = (SellerOrderFragment) view;
                        // indexOf gives -1 if the page was reloaded after the dialog opened and
                        // this object is no longer in it; in that case no row is redrawn.
                        if (index >= 0) {
                            RecyclerView.Adapter<?> adapter = fragment.adapter;
                            if (adapter != null) {
                                adapter.notifyItemChanged(index);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onTabChanged(int tab) {
        Controllers.getInstance().getStatsController();
    }
}
