/*
 * Shows the followed-products list with pull-to-refresh and load-more, and reacts to clear and
 * reload events from EventCenter. A first-page request replaces focusData and re-points the
 * adapter; a load-more sends focusData's page info and appends the reply's products. onViewCreated
 * sets up the list and listeners, requests the first page and registers for both events. onResume
 * requests again when no page is held or the held product list is empty. Events are unregistered
 * in onDestroy, while view fields are nulled in onDestroyView, so callbacks check them before use.
 */
package app.shop.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.ui.ProductListAdapter;
import com.product.show.R;
import base.BaseFragment;
import callback.ResponseCallback;
import app.push.Controllers;
import event.EventCenter;
import footer.FooterView;
import header.HeaderView;
import client.HttpClient;
import app.refresh.listener.LoadMoreListener;
import app.refresh.listener.RefreshListener;
import app.market.ProductPage;
import call.Call;
import app.refresh.RefreshLayout;
import app.http.HttpRequestBuilder;
import response.ApiResponse;
import app.pay.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class FocusProductFragment extends BaseFragment implements EventCenter.EventListener {

    /**
     * Non-null only while a view exists; onEvent uses it as that sign before touching the adapter.
     */
    public RecyclerView recyclerView;
    public RefreshLayout refreshLayout;
    public ProductListAdapter adapter;
    /**
     * Null until the first successful reply, and again after EVENT_CLEAR.
     */
    public ProductPage focusData;

    public FocusProductFragment() {
    }

    // 加载我的关注列表
    public void loadFocusProducts(boolean loadMore) {
        HashMap<String, String> params = new HashMap<>();
        // Without a held page no page_info is added, so the request goes out with no parameters at
        // all.
        if (loadMore && focusData != null) params.put("page_info", focusData.getPageInfo());

        HttpRequestBuilder request = HttpClient.newRequest();
        request.url = "https://api.market.example/api/myFocusProduct";
        request.addParams(params);
        request.build().enqueue(new ResponseCallback() {

            @Override
            public void onFailure(Call call, Exception e) {
                if (null != e) {
                    e.printStackTrace();
                    // Both gestures share this method and the callback cannot tell which one
                    // started it, so both spinners are stopped.
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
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
                    // A load-more with no earlier page (a failed first load or a clear) asked for
                    // the first page, and takes it as one.
                    if (loadMore && focusData != null) {
                        // A held page with no products takes the reply's products and page info
                        // and hands that list to the adapter, as a first page would.
                        if (focusData.getProducts() == null) {
                            focusData.setProducts(((ProductPage) apiResponse.getData()).getProducts());
                            focusData.setPageInfo(((ProductPage) apiResponse.getData()).getPageInfo());
                            adapter.items = focusData.getProducts();
                        } else {
                            // New products go after the old ones, and the page info moves on so
                            // the next load-more continues past this page.
                            focusData.getProducts().addAll(((ProductPage) apiResponse.getData()).getProducts()); // 追加新数据
                            focusData.setPageInfo(((ProductPage) apiResponse.getData()).getPageInfo()); // 重设分页信息
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged(); // 通知UI更新
                        }
                    } else {
                        // Replaces the held page wholesale, whatever was loaded before.
                        focusData = (ProductPage) apiResponse.getData(); // 获取返回结果
                        if (adapter != null) {
                            adapter.items = focusData.getProducts(); // 使用新数据刷新适配器
                            adapter.notifyDataSetChanged(); // 通知UI更新
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onEvent(int event, int tag, Object... params) {
        // EVENT_CLEAR empties the list and drops focusData. This makes the next onResume reload
        // from the first page. EVENT_RELOAD reloads it at once.
        if (event == EventCenter.EVENT_CLEAR) {
            if (recyclerView != null) {
                // The list is emptied on screen as well as in memory, but only when a view exists.
                adapter.items = null;
                adapter.notifyDataSetChanged(); // 通知UI更新
            }
            focusData = null;
        } else if (event == EventCenter.EVENT_RELOAD) {
            // Reloads from the first page straight away, without waiting for onResume.
            loadFocusProducts(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.viewpager_focus_product, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both registrations made in onViewCreated are dropped here, when the fragment itself is
        // destroyed.
        EventCenter.getInstance().unregister(this, EventCenter.EVENT_CLEAR);
        EventCenter.getInstance().unregister(this, EventCenter.EVENT_RELOAD);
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
    }

    @Override
    public void onResume() {
        super.onResume();
        // onViewCreated runs before onResume, so while the first request is still pending
        // focusData is null here and another first-page request is sent.
        if (focusData == null) {
            loadFocusProducts(false);
        } else {
            // A held page counts as loaded only when isEmpty reports its products non-empty;
            // otherwise the first page is fetched again.
            if (CollectionUtils.isEmpty(focusData.getProducts())) {
                loadFocusProducts(false);
            }
        }
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        recyclerView = rootView.findViewById(R.id.rla_product);
        refreshLayout = rootView.findViewById(R.id.refresh_product);
        refreshLayout.setRefreshHeader(new HeaderView(requireContext())); // 设置头部刷新控件
        refreshLayout.setRefreshFooter(new FooterView(requireContext())); // 设置底部刷新控件
        refreshLayout.setOnRefreshListener(new RefreshListener() { // 设置下拉刷新监听器
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down always restarts from the first page and replaces what was gathered.
                loadFocusProducts(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new LoadMoreListener() { // 设置上拉加载更多监听器
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When no page is held yet, this ends up as a first-page request, since
                // loadFocusProducts checks focusData itself.
                loadFocusProducts(true);
            }
        });
        //配置 collection
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        // One span makes the staggered grid a single vertical column.
        recyclerView.setLayoutManager(layoutManager);
        if (adapter == null) {
            adapter = new ProductListAdapter();
        }
        // A logged-out user starts with an empty list in the adapter; the first-page request below
        // is sent either way.
        if (!Controllers.getInstance().getUserController().isLoggedIn()) {
            adapter.items = new ArrayList<>();
        }
        recyclerView.setAdapter(adapter);
        // 获取关注商品列表
        loadFocusProducts(false);
        // Registration happens on each onViewCreated, while the matching unregister runs in
        // onDestroy.
        EventCenter.getInstance().register(this, EventCenter.EVENT_CLEAR);
        EventCenter.getInstance().register(this, EventCenter.EVENT_RELOAD);
    }
}
