/*
 * Loads a paged trade log into a list view. It registers for TYPE_CHANGED at construction and
 * unregisters in onDestroy; a new type clears the list and reloads it from scratch. onRefresh
 * reloads the current type and sends the last pageInfo cursor when scrolling.
 */
package app.product.presenter;

import app.http.HttpRequestBuilder;
import app.market.TransactionPage;
import app.market.ValueHolder;
import app.pay.CollectionUtils;
import contract.ListContract;
import client.HttpClient;
import call.Call;
import callback.ResponseCallback;
import response.ApiResponse;
import ui.ListView;
import event.EventCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TradeLogPresenter extends BaseListPresenter implements EventCenter.EventListener{
    public List<ValueHolder> tradeLogs = new ArrayList<>();
    /**
     * Sent as the type parameter and replaced by each TYPE_CHANGED event that carries a different
     * value.
     */
    public String type = "1";

    public TradeLogPresenter(ListContract view, String uid) {
        super(view,uid);
        EventCenter.getInstance().register(this, EventCenter.TYPE_CHANGED);
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onRefresh(boolean fromScroll) {
        loadLogs(type,fromScroll);
    }

    @Override
    public void onEvent(int eventCode, int sourceEventCode, Object... obj) {
        if (eventCode == EventCenter.TYPE_CHANGED) {
            // Null and "" count as the same type, so an event of "1" while type is "1" does
            // nothing.
            if (String.valueOf(type == null ? "" : type).equals(String.valueOf((String) obj[0] == null ? "" : (String) obj[0]))) { // 类型未变化时不重新加载
                return;
            }
            // The old rows are cleared and redrawn before the request so they don't linger while
            // the new type loads.
            type = (String) obj[0];
            tradeLogs.clear();
            if (hasView()) {
                ((ListView) view).notifyDataChanged();
            }
            loadLogs((String) obj[0], false);// 每次变动都得刷新数据
        }
    }

    public void loadLogs(String type, boolean fromScroll){
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        if (fromScroll) {
            // The cursor goes only on scroll loads; a null cursor is sent as "".
            params.put("page_info", pageInfo == null ? "" : pageInfo);
        }
        HttpRequestBuilder builder = HttpClient.newRequest();
        builder.url = "https://api.shop.example/api/tradeLog";
        builder.addParams(params);
        builder.build().enqueue(new ResponseCallback() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (e != null) {
                    if (hasView()) {
                        ((ListView) view).hideLoading();
                    }
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(Object data) {
                ApiResponse response = (ApiResponse) data;
                if (hasView()) {
                    ((ListView) view).hideLoading();
                }
                if (response.getCode() == 0) {
                    TransactionPage transactionPage = (TransactionPage) response.getData();
                    // The cursor is updated on every success so the next scroll continues from
                    // this page.
                    pageInfo = transactionPage.getPageInfo();
                    if (fromScroll) {
                        // Scrolled results are appended only when tradeLogs already has rows.
                        if (!CollectionUtils.isEmpty(tradeLogs)) {
                            tradeLogs.addAll(toItems(transactionPage.getTransactions()));
                        }
                        ((ListView) view).notifyDataChanged();
                    } else {
                        // A fresh load replaces the list object, so setItems hands the new
                        // reference to the view.
                        tradeLogs = toItems(transactionPage.getTransactions());
                        if (hasView()) {
                            ((ListView) view).setItems(tradeLogs);
                            ((ListView) view).notifyDataChanged();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        EventCenter.getInstance().unregister(this,EventCenter.TYPE_CHANGED);
    }
}
