/*
 * Shows recommended products for one label with pull-to-refresh and load-more. loadRecommend
 * always sends label_id and page_info, the latter empty for a first page. A reply to a null or
 * empty pageInfo replaces recommendData; any other reply appends to it. onViewCreated reads the
 * label from the "url" argument, sets up the list and listeners and loads the first page, and
 * load-more continues from the page info held in recommendData.
 */
package app.shop.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ui.PreviewListAdapter;
import com.product.show.R;
import base.BaseFragment;
import callback.ResponseCallback;
import footer.FooterView;
import header.HeaderView;
import client.HttpClient;
import app.refresh.listener.LoadMoreListener;
import app.refresh.listener.RefreshListener;
import logging.Logger2;
import app.market.ProductListPage;
import call.Call;
import app.refresh.RefreshLayout;
import app.http.HttpRequestBuilder;
import response.ApiResponse;
import app.pay.StringUtils;

import java.util.HashMap;

public class RecommendFragment extends BaseFragment {

    /**
     * Read from the "url" argument and sent as label_id.
     */
    public String labelId;
    /**
     * Null until a first-page reply arrives; load-more is ignored while it is null.
     */
    public ProductListPage recommendData;
    public RecyclerView recyclerView;
    public RefreshLayout refreshLayout;
    public PreviewListAdapter adapter;

    public RecommendFragment() { }

    public final void loadRecommend(String labelId, String pageInfo) {
        HashMap<String, String> params = new HashMap<>();
        params.put("label_id", labelId);
        // null becomes "", so page_info is sent on every request.
        params.put("page_info", pageInfo == null ? "" : pageInfo);
        HttpRequestBuilder request = HttpClient.newRequest();
        request.url = "https://api.market.example/api/recommend";
        request.addParams(params);
        request.build().enqueue(new ResponseCallback() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (null != e) {
                    if (refreshLayout != null) {
                        // Refresh and load-more share this method, so both spinners are stopped.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(Object result) {
                ApiResponse apiResponse = (ApiResponse) result;
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                // 请求成功
                if (apiResponse.getCode() == 0) {
                    // A first-page call replaces the held page and points the adapter at its list
                    // before the shared notify below.
                    if (StringUtils.isEmpty(pageInfo)) {
                        recommendData = (ProductListPage) apiResponse.getData();
                        if (adapter != null)
                            adapter.items = recommendData.getList();
                    } else {
                        // A load-more reply with no page held is dropped.
                        if (recommendData != null) {
                            // The page info moves on and new items go after the old ones, so the
                            // next load-more continues past this page.
                            recommendData.setPageInfo(((ProductListPage) apiResponse.getData()).getPageInfo()); // 重设分页信息
                            recommendData.getList().addAll(((ProductListPage) apiResponse.getData()).getList()); // 追加新数据
                        }
                    }
                    // The notify covers both the replace and the append branch.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged(); // 通知UI更新
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.viewpager_recommend, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter outlives the view so a recreated view reuses it.
        adapter = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (recyclerView != null) {
            // 移除adapter
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        // Nulled so late replies skip the spinner calls.
        refreshLayout = null;
        // Logs which label's view is being destroyed.
        Logger2.log("ProductShow", "销毁的w索引：" + labelId);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        if (getArguments() != null) {
            labelId = getArguments().getString("url");
        }
        recyclerView = rootView.findViewById(R.id.rla_product);
        refreshLayout = rootView.findViewById(R.id.refresh_product);
        refreshLayout.setRefreshHeader(new HeaderView(requireContext()));
        refreshLayout.setRefreshFooter(new FooterView(requireContext()));
        refreshLayout.setOnRefreshListener(new RefreshListener() { // 设置下拉刷新监听器
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down passes null, so the reply replaces everything gathered.
                loadRecommend(labelId, null);
            }
        });
        refreshLayout.setOnLoadMoreListener(new LoadMoreListener() { // 设置上拉加载更多监听器
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more is ignored until a first page has arrived, and its footer put away.
                if (recommendData != null) {
                    // Continues from the page info of the last reply.
                    loadRecommend(labelId, recommendData.getPageInfo());
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
        // One span makes this a single vertical column.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        if (adapter == null) {
            adapter = new PreviewListAdapter();
        }
        recyclerView.setAdapter(adapter);
        // The first page is requested as soon as the view is ready.
        loadRecommend(labelId, null);
    }
}
