package collect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.live.widget.RecyclerViewAtViewPager2;
import com.product.show.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.http.HttpRequestBuilder;
import app.market.ShopProductPage;
import app.pay.StringUtils;
import app.refresh.RefreshLayout;
import app.ui.ShopProductListAdapter;
import base.BaseFragment;
import call.Call;
import callback.ResponseCallback;
import footer.FooterView;
import header.HeaderView;
import client.HttpClient;
import app.refresh.listener.LoadMoreListener;
import app.refresh.listener.RefreshListener;
import response.ApiResponse;

/**
 * "收藏": the products I collected on their detail pages, last collected first, in the shop grid.
 * A tap opens the product. Reloaded on every return, so an un-collected product is gone.
 */
public class CollectProductFragment extends BaseFragment {
    /**
     * Holds the last page object received from a first-page load; load-more appends its products
     * here and updates its page info, so its cursor is always that of the latest page fetched.
     */
    public ShopProductPage page;
    public RecyclerViewAtViewPager2 recyclerView;
    public SmartRefreshLayout refreshLayout;
    public ShopProductListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rla_product);
        refreshLayout = view.findViewById(R.id.refresh_product);
        refreshLayout.setRefreshHeader(new HeaderView(requireContext()));
        refreshLayout.setRefreshFooter(new FooterView(requireContext()));
        refreshLayout.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Pull-to-refresh always starts over from the first page and replaces the list.
                load(null);
            }
        });
        refreshLayout.setOnLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Before any page has loaded, load-more falls back to a first-page load. An empty
                // page info also counts as a first-page load, so the list is replaced rather than
                // appended.
                load(page == null ? null : page.getPageInfo());
            }
        });
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new ShopProductListAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        load(null);
    }

    /** pageInfo null or empty loads the first page; otherwise the next page is appended. */
    public void load(String pageInfo) {
        // For example, page info "p2" sends page_info=p2 and appends, while null or "" sends no
        // page_info and replaces.
        final boolean loadMore = !StringUtils.isEmpty(pageInfo);
        HttpRequestBuilder request = HttpClient.newRequest();
        request.url = "https://api.market.example/api/myCollectProduct";
        if (loadMore) {
            request.addParam("page_info", pageInfo);
        }
        request.build().enqueue(new ResponseCallback() {
            @Override
            public void onFailure(Call call, Exception e) {
                // Both the refresh and the load-more spinners are stopped on failure, and the list
                // stays as it was.
                finishLoading();
            }

            @Override
            public void onSuccess(Object result) {
                finishLoading();
                ApiResponse response = (ApiResponse) result;
                // A nonzero code, or no adapter yet, leaves the list and page untouched; the
                // spinners have already been stopped above.
                if (response.getCode() != 0 || adapter == null) {
                    return;
                }
                ShopProductPage data = (ShopProductPage) response.getData();
                // Appending needs an existing page, because the adapter shows page's product list.
                // For example, 20 shown products plus 20 new ones give 40, and the next load-more
                // uses the new page info.
                if (loadMore && page != null) {
                    page.getProducts().addAll(data.getProducts());
                    page.setPageInfo(data.getPageInfo());
                } else {
                    page = data;
                    // The adapter is pointed at the new page's list itself, so later appends to
                    // page.getProducts() reach the grid without reassigning items.
                    adapter.items = page.getProducts();
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    void finishLoading() {
        // The layout is set in onViewCreated, so a response that arrives before the view exists
        // stops nothing. Both finish calls run whichever kind of load was in progress.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(true);
            refreshLayout.finishLoadMore(true);
        }
    }
}
