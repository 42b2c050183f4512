/*
 * Builds a refreshable order list for one tab and ties it to a SellerOrderPresenter that the
 * fragment creates itself. The tab number from the arguments goes to every loadOrders call,
 * whether from pull to refresh or from each onResume. The adapter shares that presenter, so row
 * taps and loading go through one object. The presenter, adapter and views are public so that
 * callbacks such as the price and appraisal results can reach them.
 */
package app.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.product.show.R;

import app.order.adapter.SellerOrderListAdapter;
import app.order.contract.SellerOrderListPresenter;
import app.order.contract.SellerOrderListView;
import app.order.ui.SellerOrderPresenter;
import app.refresh.RefreshLayout;
import base.BaseFragment;
import footer.FooterView;
import header.HeaderView;
import app.refresh.listener.RefreshListener;

/**
 * One tab of the sold-order list (int argument "pageId" = tab), the seller twin of
 * OrderListFragment. Pull to refresh reloads the tab; the list is not paged. SellerOrderPresenter
 * fills adapter and stops refreshLayout.
 */
public class SellerOrderFragment extends BaseFragment implements SellerOrderListView {
    public SellerOrderListPresenter presenter;
    public RecyclerView list;
    public SellerOrderListAdapter adapter;
    public RefreshLayout refreshLayout;

    public int pageId = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list_detail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Missing arguments fall back to tab 0, as does a bundle without "pageId", because getInt
        // defaults to 0.
        pageId = arguments == null ? 0 : arguments.getInt("pageId");

        // The presenter is built before the adapter, so the adapter receives a non-null reference.
        presenter = new SellerOrderPresenter(this);

        list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));

        refreshLayout = view.findViewById(R.id.layRefresh);
        refreshLayout.setRefreshHeader(new HeaderView(requireContext()));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setLoadMoreFooter(new FooterView(requireContext()));
        refreshLayout.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // The refresh listener reads the presenter field at refresh time, not at setup.
                if (presenter != null) {
                    presenter.loadOrders(pageId);
                }
            }
        });

        adapter = new SellerOrderListAdapter();
        adapter.presenter = presenter;
        list.setAdapter(adapter);
    }

    /** Reloads on every return, so a price change, shipment or refund made elsewhere shows. */
    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.loadOrders(pageId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter drops the RecyclerView's hold on it. list and refreshLayout are
        // then nulled so the fragment does not keep the destroyed views.
        if (list != null) {
            list.setAdapter(null);
            list = null;
        }
        refreshLayout = null;
    }
}
