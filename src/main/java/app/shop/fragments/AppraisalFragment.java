/*
 * Shows one user's appraisal list, with pull-up load-more only, fetching pages from a remote
 * endpoint. onViewCreated builds the binding, reads the uid argument, installs the adapter and
 * listeners, then asks for the first page. Each load-more sends the page info held in data to get
 * the next page. A reply either replaces data and points the adapter at its comments, or appends
 * its comments to data and takes its page info. binding is cleared in onDestroyView and adapter in
 * onDestroy, and the callbacks check both for null because a reply can arrive after either.
 */
package app.shop.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import binding.ViewPairBinding;
import com.product.show.R;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.CommentListAdapter;
import base.BaseFragment;
import callback.ResponseCallback;
import com.live.widget.RecyclerViewAtViewPager2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import footer.FooterView;
import header.HeaderView;
import client.HttpClient;
import app.refresh.listener.LoadMoreListener;
import app.market.CommentPage;
import call.Call;
import app.refresh.RefreshLayout;
import app.http.HttpRequestBuilder;
import response.ApiResponse;
import app.pay.CollectionUtils;

import java.util.HashMap;

public class AppraisalFragment extends BaseFragment {

    /**
     * The casts below read first as the list and second as the refresh layout; set in
     * onViewCreated, null once the view is destroyed.
     */
    public ViewPairBinding binding;
    /**
     * Taken from the "uid" argument and sent as the uid parameter; stays null when the fragment
     * has no arguments.
     */
    public String userId;
    /**
     * Holds the comments gathered so far and the page info to continue from; null until the first
     * successful reply.
     */
    public CommentPage data;
    /**
     * Survives view recreation, since onViewCreated only creates it when null and only onDestroy
     * clears it.
     */
    public CommentListAdapter adapter;

    public AppraisalFragment() { }

    // 加载我的评价列表
    public void loadAppraisals(boolean loadMore) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "0");
        params.put("uid", userId);
        if (loadMore)
            params.put("page_info", data.getPageInfo());
        HttpRequestBuilder request = HttpClient.newRequest();
        request.url = "https://api.market.example/api/myAppraisal";
        request.addParams(params);
        request.build().enqueue(new ResponseCallback() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (null != e) {
                    // binding is null after onDestroyView, so the footer is only stopped while a
                    // view exists.
                    if (binding != null) ((SmartRefreshLayout) binding.second).finishLoadMore(true); // 结束加载
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(Object result) {
                ApiResponse apiResponse = (ApiResponse) result;
                // The footer is stopped before the code check, so a reply with a non-zero code
                // also ends the spinner but leaves data and the list as they were.
                if (binding != null) ((SmartRefreshLayout) binding.second).finishLoadMore(true); // 结束加载
                // 请求成功
                if (apiResponse.getCode() == 0) {
                    if (loadMore) {
                        // A load-more reply with no page held yet is taken whole as data.
                        if (data == null) {
                            data = (CommentPage) apiResponse.getData();
                        } else {
                            // Appends in order: a first page of 10 comments plus a second of 10
                            // gives 20, and the new page info makes the next load-more ask for the
                            // page after that.
                            data.getComments().addAll(((CommentPage) apiResponse.getData()).getComments()); // 追加新数据
                            data.setPageInfo(((CommentPage) apiResponse.getData()).getPageInfo()); // 重设分页信息
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged(); // 通知UI更新
                        }
                    } else {
                        // A first-page reply discards everything gathered before, and the adapter
                        // is re-pointed at the new list.
                        data = (CommentPage) apiResponse.getData();
                        if (adapter != null) {
                            adapter.items = data.getComments();  // 使用新数据刷新适配器
                            adapter.notifyDataSetChanged(); // 通知UI更新
                        }
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onViewCreated casts the inflated root to SmartRefreshLayout and looks up
        // R.id.rla_product inside it, so this layout must provide both.
        return inflater.inflate(2131558591, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 移除adapter
        ((RecyclerViewAtViewPager2) binding.first).setAdapter(null);
        // Cleared so replies arriving after the view is gone skip the footer calls.
        binding = null;
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // 初始化控件
        RecyclerViewAtViewPager2 recyclerView = (RecyclerViewAtViewPager2) CollectionUtils.findChildViewById(rootView, R.id.rla_product);
        // The message names the missing resource id, so a layout without the list fails at once
        // here rather than at a later cast.
        if (recyclerView == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.rla_product);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The layout's root view is itself the refresh layout.
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;
        binding = new ViewPairBinding(refreshLayout, recyclerView, refreshLayout);
        // 判断是否携带参数
        if (getArguments() != null) {
            userId = getArguments().getString("uid");
        }
        // A fragment whose view is recreated keeps its old adapter and the items it holds.
        if (adapter == null) {
            adapter = new CommentListAdapter();
        }
        ((RecyclerViewAtViewPager2) binding.first).setLayoutManager(new LinearLayoutManager(requireContext())); // 设置布局管理器
        ((RecyclerViewAtViewPager2) binding.first).setAdapter(adapter); // 使列表数据适配器生效于列表UI
        ((SmartRefreshLayout) binding.second).setRefreshHeader(new HeaderView(requireContext())); // 设置头部刷新控件
        ((SmartRefreshLayout) binding.second).setEnableRefresh(false); // 禁用刷新
        ((SmartRefreshLayout) binding.second).setRefreshFooter(new FooterView(requireContext())); // 设置底部刷新控件
        ((SmartRefreshLayout) binding.second).setOnLoadMoreListener(new LoadMoreListener() { // 设置上拉加载更多监听器
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With no page yet (it has not come or it failed) the first page is asked for.
                loadAppraisals(data != null); // 加载我的评价列表
            }
        });
        // 加载数据
        loadAppraisals(false);
    }
}
