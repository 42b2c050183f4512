/*
 * Shows the user's browsing history as a three-column grid grouped by day, with pull-to-refresh
 * and load-more. Both gestures and onCreate go through load, which posts to the footprint endpoint
 * with or without the page_info cursor kept in page. Each reply is appended to records, or
 * replaces them on a first-page load, and the whole list is rebuilt by TreeBuilder and handed to
 * the adapter.
 */
package com.product.show.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.product.show.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.http.HttpRequestBuilder;
import app.market.RecordPage;
import app.pay.StringUtils;
import app.refresh.RefreshLayout;
import app.tree.TreeBuilder;
import app.ui.TimeLineAdapter;
import base.BaseActivity;
import call.Call;
import callback.ResponseCallback;
import footer.FooterView;
import header.HeaderView;
import client.HttpClient;
import app.refresh.listener.LoadMoreListener;
import app.refresh.listener.RefreshListener;
import response.ApiResponse;

/**
 * "历史浏览" (route action_time_line://, login-gated): the products I opened, newest first, under a
 * header for each day (the type 1 records), three to a row. A tap opens the product.
 */
public class TimeLineActivity extends BaseActivity {
    /**
     * The last page received; its page info is the cursor for the next load-more, and it stays
     * null until the first success.
     */
    public RecordPage page;
    /** Every record loaded so far; the tree is rebuilt from them, so a day split by paging stays one group. */
    public final List<RecordPage.Record> records = new ArrayList<>();
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public TimeLineAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_product_list);
        initDefaultTitleBar();
        defaultTitleBar.getTitleView().setText("历史浏览");
        recyclerView = findViewById(R.id.rla_product);
        refreshLayout = findViewById(R.id.refresh_product);
        refreshLayout.setRefreshHeader(new HeaderView(this));
        refreshLayout.setRefreshFooter(new FooterView(this));
        refreshLayout.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                load(null);
            }
        });
        refreshLayout.setOnLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Before any page has arrived there is no cursor, so load-more fetches the first
                // page.
                load(page == null ? null : page.getPageInfo());
            }
        });
        // Day headers (type 1) span the whole row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new TimeLineAdapter();
        recyclerView.setAdapter(adapter);
        load(null);
    }

    /** pageInfo null or empty loads the first page; otherwise the next page is appended. */
    public void load(String pageInfo) {
        final boolean loadMore = !StringUtils.isEmpty(pageInfo);
        HttpRequestBuilder request = HttpClient.newRequest();
        request.url = "https://api.market.example/api/myFootprint";
        if (loadMore) {
            request.addParam("page_info", pageInfo);
        }
        request.build().enqueue(new ResponseCallback() {
            @Override
            public void onFailure(Call call, Exception e) {
                finishLoading();
            }

            @Override
            public void onSuccess(Object result) {
                // The spinners are stopped before any check, so a failed code or a closed screen
                // still ends the refresh or load-more animation.
                finishLoading();
                ApiResponse response = (ApiResponse) result;
                if (response.getCode() != 0 || isDestroyed()) {
                    return;
                }
                page = (RecordPage) response.getData();
                if (!loadMore) {
                    // Records are cleared only on a first-page load, so a refresh replaces the
                    // history while a failed refresh keeps the old records.
                    records.clear();
                }
                // A first page of 20 records followed by a load-more of 20 leaves 40 here, and
                // TreeBuilder regroups all 40 each time.
                records.addAll(page.getRecords());
                adapter.setList(TreeBuilder.build(records));
            }
        });
    }

    /**
     * Both finish calls are made because the same callback serves refresh and load-more, and this
     * code does not track which of the two started the load.
     */
    void finishLoading() {
        refreshLayout.finishRefresh(true);
        refreshLayout.finishLoadMore(true);
    }
}
