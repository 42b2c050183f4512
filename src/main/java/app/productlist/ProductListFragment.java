/*
 * Shows one state tab of the user's own products. onViewCreated reads pageId from the arguments
 * and creates the presenter. It creates an ItemAdapter whose row listener is that presenter. It
 * then wires a refresh layout whose pull and load-more both call presenter.loadItems with the
 * tab's pageId. Every resume reloads from the start, and refreshItems redraws the whole list from
 * the adapter's current data.
 */
package app.productlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.product.show.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import adapters.ItemAdapter;
import app.contract.ProductListView;
import app.product.presenter.ProductListPresenter;
import app.refresh.RefreshLayout;
import base.BaseFragment;
import footer.FooterView;
import header.HeaderView;
import app.refresh.listener.LoadMoreListener;
import app.refresh.listener.RefreshListener;

/**
 * One tab of "我发布的": my products of the state in the "pageId" argument ("0" all, "1" on sale,
 * "3" off shelf), with pull-to-refresh and load-more. Rows act through {@link #presenter}.
 */
public class ProductListFragment extends BaseFragment implements ProductListView {
    /**
     * Stays "0" when the argument bundle or its pageId entry is missing.
     */
    public String pageId = "0";
    public ProductListPresenter presenter;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ItemAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_product_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null && getArguments().getString("pageId") != null) {
            pageId = getArguments().getString("pageId");
        }
        // The presenter must exist before the adapter so it can be set as the row listener.
        presenter = new ProductListPresenter(this);
        adapter = new ItemAdapter();
        adapter.listener = presenter;
        recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout = view.findViewById(R.id.layRefresh);
        // The header and footer are set before the listeners, so both gestures draw with these
        // views.
        refreshLayout.setRefreshHeader(new HeaderView(requireContext()));
        refreshLayout.setRefreshFooter(new FooterView(requireContext()));
        refreshLayout.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Passes false, as onResume does, for a fresh load rather than a continuation.
                presenter.loadItems(pageId, false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Load-more continues from the loaded page; before the first page it loads that.
                presenter.loadItems(pageId, presenter.productPage != null);
            }
        });
    }

    /** Reloads on every return, so a product edited or changed in another tab shows its state. */
    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onViewCreated, so the first load happens here, after
        // presenter is set.
        presenter.loadItems(pageId, false);
    }

    public void refreshItems() {
        // adapter is null before onViewCreated, so a call that early does nothing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
