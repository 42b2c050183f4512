/*
 * Shows a user's products of one type in a two-column grid, with load-more only, and switches type
 * on EVENT_PRODUCT_TYPE. Type and uid come from the arguments. loadProducts sends both and adds
 * page_info when a cursor string is given, which also marks the call as a load-more. Replies with
 * code 0 either append to productData or replace it, and are dropped when the type they were asked
 * for no longer equals the type field. onViewCreated configures the grid, loads the first page and
 * registers for the event, which onDestroyView unregisters.
 */
package app.shop.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.ui.ShopProductListAdapter;
import com.product.show.R;
import base.BaseFragment;
import callback.ResponseCallback;
import com.live.widget.RecyclerViewAtViewPager2;
import event.EventCenter;
import footer.FooterView;
import header.HeaderView;
import client.HttpClient;
import app.refresh.listener.LoadMoreListener;
import logging.Logger2;
import app.market.ShopProductPage;
import call.Call;
import app.refresh.RefreshLayout;
import app.http.HttpRequestBuilder;
import response.ApiResponse;
import app.pay.AppHelper;
import app.pay.StringUtils;

import java.util.HashMap;
import java.util.Objects;

public class ProductListFragment extends BaseFragment implements EventCenter.EventListener {

    /**
     * Sent as the uid parameter; read from the arguments in onViewCreated.
     */
    public String uid;
    /**
     * The type currently shown; replies for any other type are dropped.
     */
    public String type;
    /**
     * Null until the first matching reply; its page info drives load-more.
     */
    public ShopProductPage productData;
    public RecyclerViewAtViewPager2 recyclerView;
    public RefreshLayout refreshLayout;
    public ShopProductListAdapter adapter;

    public ProductListFragment() { }

    public void loadProducts(String type, String data) {
        // A null or empty cursor means first page: loadProducts(type, "") and loadProducts(type,
        // null) both replace, while a non-empty cursor appends.
        final boolean loadMore = !StringUtils.isEmpty(data);
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("uid", uid);
        if (!StringUtils.isEmpty(data))
            params.put("page_info", data);
        HttpRequestBuilder request = HttpClient.newRequest();
        request.url = "https://api.market.example/api/myProduct";
        request.addParams(params);
        request.build().enqueue(new ResponseCallback() {
            @Override
            public void onFailure(Call call, Exception e) {
                // A failure also ends the footer and shows a toast, whether or not an exception
                // object came with it.
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                }
                AppHelper.showStyledToastGlobal("网络错误，请稍后再试！");
                if (null != e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(Object result) {
                ApiResponse apiResponse = (ApiResponse) result;
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                }
                // 请求成功. A page of a type switched away from meanwhile is dropped.
                if (apiResponse.getCode() == 0 && Objects.equals(type, ProductListFragment.this.type)) {
                    // A load-more reply with no page held falls through to the replace branch.
                    if (loadMore && productData != null) {
                        productData.getProducts().addAll(((ShopProductPage) apiResponse.getData()).getProducts());
                        productData.setPageInfo(((ShopProductPage) apiResponse.getData()).getPageInfo());
                        if (adapter != null) {
                            adapter.notifyDataSetChanged(); // 通知UI更新
                        }
                    } else {
                        // The reply becomes the held page, and the adapter is pointed at its
                        // products.
                        productData = (ShopProductPage) apiResponse.getData();
                        if (adapter != null) {
                            adapter.items = ((ShopProductPage) apiResponse.getData()).getProducts(); // 使用新数据使适配器生效
                            adapter.notifyDataSetChanged(); // 通知UI更新
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onEvent(int event, int tag, Object... params) {
        // 切换商品类型
        if (event == EventCenter.EVENT_PRODUCT_TYPE) {
            // null and "" count as the same type, and re-selecting the current type returns early
            // with no reload.
            if (Objects.equals(type == null ? "" : type, (String) params[0] == null ? "" : (String) params[0])) {
                return;
            }
            type = (String) params[0];
            // The old type's products are cleared and the adapter notified before the new type's
            // first page is requested.
            if (productData != null) productData.getProducts().clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged(); // 通知UI更新
            }
            // The null cursor makes this a first-page load for the new type.
            loadProducts((String) params[0], null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(2131558580, container, false);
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
        // Logs which type's view is being destroyed.
        Logger2.log("ProductShow", "销毁的索引：" + type);
        // Unregistering here pairs with the registration in onViewCreated, so each view lifetime
        // holds one registration.
        EventCenter.getInstance().unregister(this, EventCenter.EVENT_PRODUCT_TYPE);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // 判断是否携带参数
        if (getArguments() != null) {
            type = getArguments().getString("type");
            uid = getArguments().getString("uid");
        }
        recyclerView = rootView.findViewById(R.id.rla_product);
        refreshLayout = rootView.findViewById(R.id.refresh_product);
        refreshLayout.setRefreshHeader(new HeaderView(requireContext())); // 设置头部刷新控件
        refreshLayout.setEnableRefresh(false); // 禁用刷新
        refreshLayout.setRefreshFooter(new FooterView(requireContext())); // 设置底部刷新控件
        refreshLayout.setOnLoadMoreListener(new LoadMoreListener() { // 设置上拉加载更多监听器
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more does nothing until a first page has arrived, nor once a page came with
                // no page info to go on from.
                if (productData != null && !StringUtils.isEmpty(productData.getPageInfo()))
                    loadProducts(type, productData.getPageInfo()); // 加载更多商品
                else
                    refreshLayout.finishLoadMore();
            }
        });
        // Two spans give a two-column vertical grid.
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // 关闭间隙处理
        layoutManager.assertNotInLayoutOrScroll(null);
        // The strategy is changed, and a layout requested, only when it differs from 0, the value
        // for no gap handling.
        if (layoutManager.getGapStrategy() != 0) {
            layoutManager.setGapStrategy(0);
            layoutManager.requestLayout();
        }
        // Change animations are turned off and their duration set to zero, so notifyDataSetChanged
        // redraws items without a change animation.
        recyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.getItemAnimator().setChangeDuration(0L);
        if (adapter == null) {
            adapter = new ShopProductListAdapter();
        }
        recyclerView.setAdapter(adapter);
        // Each scroll callback drops the cached span assignments and requests layout, so items are
        // assigned to columns afresh while scrolling.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                layoutManager.invalidateSpanAssignments();
                layoutManager.requestLayout();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // An empty cursor requests the first page of the argument's type.
        loadProducts(type, "");
        // Registered after the first load starts; onDestroyView removes it.
        EventCenter.getInstance().register(this, EventCenter.EVENT_PRODUCT_TYPE);
    }
}
