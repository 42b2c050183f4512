/*
 * Shows one fragment layout, a RecyclerView inside a refresh layout, for several kinds of paged
 * user lists. onCreate reads the kind from the arguments and picks the presenter; the presenter
 * and the adapter are kept while the view is rebuilt. The view wires pull-to-refresh and load more
 * to the presenter. The remaining public methods let the presenter hand over a list, redraw the
 * rows and end the loading states.
 */
package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.product.show.R;

import java.util.List;

import app.market.ValueHolder;
import app.product.presenter.FansPresenter;
import app.product.presenter.FocusPresenter;
import app.product.presenter.NoticePresenter;
import app.product.presenter.TradeLogPresenter;
import app.refresh.RefreshLayout;
import app.ui.NoticeListAdapter;
import base.BaseFragment;
import contract.BaseListContract;
import contract.ListContract;
import footer.FooterView;
import header.HeaderView;
import app.refresh.listener.LoadMoreListener;
import app.refresh.listener.RefreshListener;

/**
 * A paged list of notice rows (NoticeListAdapter + NoticeViewHolder) with pull to refresh and load
 * more. Argument "type" picks the rows and their presenter: "5" the users I follow (FocusPresenter),
 * "6" my fans (FansPresenter), "1" my trade log (TradeLogPresenter), TYPE_NOTICES my push-centre
 * notices (NoticePresenter); "uid" is handed to the presenter.
 */
public class ListView extends BaseFragment implements ListContract {
    public static final String TYPE_NOTICES = "0";
    public String type;
    public String uid;
    public BaseListContract presenter;
    public NoticeListAdapter adapter;
    public RecyclerView recyclerView;
    public RefreshLayout refreshLayout;

    /** A list of the given row kind. */
    public static ListView create(String type, String uid) {
        ListView fragment = new ListView();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("uid", uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        type = args == null ? null : args.getString("type");
        uid = args == null ? null : args.getString("uid");
        // A type outside these four leaves presenter null: nothing loads, and the refresh
        // callbacks do nothing.
        if ("5".equals(type)) {
            presenter = new FocusPresenter(this, uid);
        } else if ("6".equals(type)) {
            presenter = new FansPresenter(this, uid);
        } else if ("1".equals(type)) {
            presenter = new TradeLogPresenter(this, uid);
        } else if (TYPE_NOTICES.equals(type)) {
            presenter = new NoticePresenter(this, uid);
        }
        adapter = new NoticeListAdapter();
        // The adapter gets the same presenter, or null for an unknown type.
        adapter.callback = presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_card_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rla_product);
        refreshLayout = view.findViewById(R.id.refresh_product);
        // The adapter was made in onCreate, so a rebuilt view shows the rows already loaded.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setRefreshHeader(new HeaderView(requireContext()));
        refreshLayout.setRefreshFooter(new FooterView(requireContext()));
        refreshLayout.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                if (presenter != null) {
                    // Refresh passes false and load more passes true; when the view appears, it
                    // loads the same way a refresh does.
                    presenter.loadList(false);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                if (presenter != null) {
                    presenter.loadList(true);
                }
            }
        });
        if (presenter != null) {
            presenter.loadList(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter lets the old views go; the adapter and presenter live on until
        // onDestroy.
        recyclerView.setAdapter(null);
        recyclerView = null;
        // With refreshLayout null, a hideLoading that arrives after the view is gone does nothing.
        refreshLayout = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Done in onDestroy, not onDestroyView, so the presenter survives the view being
            // rebuilt.
            presenter.onDestroy();
        }
    }

    @Override
    public String getType() {
        // Never null: "" when no type argument was given.
        return type == null ? "" : type;
    }

    /** Ends the refresh or load-more in progress. */
    public void hideLoading() {
        if (refreshLayout != null) {
            // Both are ended because this class does not track which kind of load is running.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /** Shows a new list (the presenter keeps adding to the same object on later pages). */
    public void showItems(List<ValueHolder> items) {
        // Only swaps the reference; the rows appear after onDataChanged, so call both, in that
        // order.
        adapter.items = items;
    }

    /**
     * Same as showItems, under another name.
     */
    public void setItems(List<ValueHolder> items) {
        showItems(items);
    }

    public void onDataChanged() {
        adapter.notifyDataSetChanged();
    }

    public void notifyDataChanged() {
        onDataChanged();
    }
}
