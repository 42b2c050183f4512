/*
 * Shows the negotiation history of one order as a list with pull-to-refresh and load-more. The
 * first load and every refresh call loadNegotiations with an empty cursor, which replaces the
 * shown list. Load-more sends the page_info cursor kept in negotiationPage, and the response's
 * rows are appended to that same page's list. After each successful load, on either path, the
 * adapter's items are set to negotiationPage's list. The message button is wired to
 * OpenNegotiationMessageListener.
 */
package com.product.show.ui.product_and_order_management.refund;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.refund.actions.OpenNegotiationMessageListener;
import app.adapter.SimpleAdapter;
import base.BaseActivity;
import call.Call;
import com.live.widget.VariedTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import historybinding.NegotiationHistoryBinding;
import client.HttpClient;
import loadmorehandler.HistoryLoadMoreListener;
import app.market.PostPage;
import app.refresh.RefreshLayout;
import refreshhandler.HistoryRefreshListener;
import app.refresh.listener.LoadMoreListener;
import app.refresh.listener.RefreshListener;
import app.http.HttpRequestBuilder;
import response.ResponseCallback;
import result.ApiResponse;
import titlebar.TitleBar;
import titlebinding.TitleLayoutBinding;
import app.pay.CollectionUtils;
import app.pay.StringUtils;

public class NegotiationHistoryActivity extends BaseActivity {

    public final static int FIRST_PAGE = 0;
    public String orderId;
    public TitleBar titleBar;

    public NegotiationHistoryBinding binding;
    public RefreshLayout refreshLayout;
    public SimpleAdapter adapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        orderId = getIntent().getStringExtra("order_id");

        Context context = this;
        // Same missing-view check as the other screens: missingId holds the id being looked up, so
        // the exception names the first view that is absent.
        View view = getLayoutInflater().inflate(2131558478, null, false);
        // 依次查找布局中的子视图，缺少任何一个都会抛出异常
        int missingId = 2131361856;
        View titleView = CollectionUtils.findChildViewById(view, 2131361856);
        if (titleView != null) {
            TitleLayoutBinding titleBinding = TitleLayoutBinding.bind(titleView);
            missingId = 2131361880;
            VariedTextView messageButton = (VariedTextView) CollectionUtils.findChildViewById(view, 2131361880);
            if (messageButton != null) {
                missingId = 2131362743;
                RecyclerView historyList = (RecyclerView) CollectionUtils.findChildViewById(view, 2131362743);
                if (historyList != null) {
                    missingId = 2131362745;
                    SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) CollectionUtils.findChildViewById(view, 2131362745);
                    if (smartRefreshLayout != null) {
                        binding = new NegotiationHistoryBinding((ConstraintLayout) view, titleBinding, messageButton, historyList, smartRefreshLayout);
                        setContentView(binding.getRoot());

                        titleBar = new TitleBar(this);
                        titleBar.attach(this);
                        titleBar.getTitleView().setText("协商历史");

                        // 绑定刷新
                        refreshLayout = (SmartRefreshLayout) binding.refreshLayout;
                        // Two listener objects are added here alongside the two set below; the
                        // ones set below call loadNegotiations.
                        refreshLayout.addRefreshListener(new HistoryRefreshListener(this));
                        refreshLayout.addLoadMoreListener(new HistoryLoadMoreListener(this));
                        refreshLayout.setOnRefreshListener(new RefreshListener() {
                            @Override
                            public void onRefresh(RefreshLayout refreshLayout) {
                                loadNegotiations("");
                            }
                        });
                        refreshLayout.setOnLoadMoreListener(new LoadMoreListener() {
                            @Override
                            public void onLoadMore(RefreshLayout refreshLayout) {
                                // Sends the page_info cursor from the last response; before a
                                // first page has come, loads the first page.
                                loadNegotiations(negotiationPage == null ? "" : negotiationPage.getPageInfo());
                            }
                        });

                        // The initial load asks for the first page by passing an empty cursor.
                        loadNegotiations("");

                        ((RecyclerView )binding.historyList).setLayoutManager(new LinearLayoutManager(context));
                        if (adapter == null){
                            adapter = new SimpleAdapter();
                        }
                        ((RecyclerView )binding.historyList).setAdapter(adapter);

                        // 点击留言跳转页面
                        VariedTextView btn = (VariedTextView) binding.messageButton;
                        btn.setOnClickListener(new OpenNegotiationMessageListener(this));
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public PostPage negotiationPage;

    /**
     * where is the page_info cursor. Null or empty asks for the first page and replaces the list;
     * any other value asks for the following page and appends to it. Example: the first call
     * returns 10 rows and cursor A; load-more then sends A and gets 10 rows and cursor B. That
     * leaves 20 rows, with negotiationPage holding B.
     */
    public final void loadNegotiations(final String where){
        HttpRequestBuilder request = HttpClient.createRequest();
        request.url = "https://api.shop.example/api/" + "negotiateList";
        request.addParam("order_id", orderId);
        // A null cursor is sent as an empty string, so the request always carries page_info.
        request.addParam("page_info", where == null ? "" : where);

        request.build().enqueue(new ResponseCallback() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (e != null){
                    e.printStackTrace();
                    // Both indicators stop, since the failed request may have come from either a
                    // refresh or a load-more.
                    refreshLayout.stopRefreshing();
                    refreshLayout.stopLoadingMore();
                }
            }

            @Override
            public void onResponse(Object response) {
                ApiResponse data = (ApiResponse) response;
                // Both indicators stop on every response, whatever its code, before the data is
                // checked.
                refreshLayout.stopRefreshing();
                refreshLayout.stopLoadingMore();
                // Only code 0 changes the list; any other code leaves the shown rows as they were.
                if (data.getCode() == 0){
                    if (StringUtils.isNullOrEmpty(where)){
                        negotiationPage = (PostPage) data.getData();
                        adapter.items = negotiationPage.getList();
                    }
                    else{
                        // 加载更多
                        negotiationPage.getList().addAll(((PostPage) data.getData()).getList());
                        // The stored cursor is replaced by the newer one, so the next load-more
                        // continues after this page.
                        negotiationPage.setPageInfo(((PostPage) data.getData()).getPageInfo());
                        adapter.items = negotiationPage.getList();
                    }
                    // A full refresh covers both the replaced list and the appended rows.
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

}
