/*
 * A fragment that shows a moment feed. The factories put either uid or type in the arguments, and
 * onCreate picks the presenter from them: a non-empty uid selects the per-user presenter. Each
 * time the view is created, the view wires the refresh header and footer to presenter.loadMoments,
 * reuses any loaded moments and starts a fresh load. The presenter calls back through
 * notifyDataChanged and finishLoading. The adapter and presenter outlive the view, and both view
 * destruction and fragment destruction cut their links.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.product.show.R;

import app.pay.StringUtils;
import app.product.presenter.MomentPresenter;
import app.product.presenter.MyMomentPresenter;
import app.refresh.RefreshLayout;
import app.ui.MomentListAdapter;
import base.BaseFragment;
import contract.MomentViewContract;
import footer.FooterView;
import header.HeaderView;

/**
 * A list of moments with pull to refresh and load more: the Circle tab's pages (argument "type":
 * "0" every user's moments, "1" those of the users I follow) and a user's moments on the user home
 * (argument "uid"). The code names it FragmentFactory after its create() method.
 */
public class FragmentFactory extends BaseFragment implements MomentViewContract {
    /**
     * The values stored under the "type" argument and sent to loadMoments.
     */
    public static final String TYPE_ALL = "0";
    public static final String TYPE_FOLLOWED = "1";

    public RecyclerView recyclerView;
    public RefreshLayout refreshLayout;
    public MomentListAdapter adapter;
    public MomentPresenter presenter;
    /** The list type sent to momentList; unused for a user's own list. */
    public String type;

    /** The moments of the user uid (the user home's moments tab). */
    public static Fragment create(String uid) {
        // Only "uid" is set, so type stays null for this fragment.
        FragmentFactory fragment = new FragmentFactory();
        Bundle args = new Bundle();
        args.putString("uid", uid);
        fragment.setArguments(args);
        return fragment;
    }

    /** A page of the Circle tab: TYPE_ALL or TYPE_FOLLOWED. */
    public static Fragment createFeed(String type) {
        FragmentFactory fragment = new FragmentFactory();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Missing arguments give null for both keys, which selects the general presenter.
        String uid = args == null ? null : args.getString("uid");
        type = args == null ? null : args.getString("type");
        if (!StringUtils.isEmpty(uid)) {
            presenter = new MyMomentPresenter(this);
            // The uid is set on the presenter right after creation, before any load can run.
            presenter.uid = uid;
        } else {
            presenter = new MomentPresenter(this);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.viewpager_focus_product, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rla_product);
        refreshLayout = view.findViewById(R.id.refresh_product);
        // Both indicators are created anew for every view, since the old ones went with the old
        // view.
        refreshLayout.setRefreshHeader(new HeaderView(requireContext()));
        refreshLayout.setRefreshFooter(new FooterView(requireContext()));
        // A refresh passes false and a load-more passes true, so the presenter can restart or
        // append.
        refreshLayout.setOnRefreshListener(layout -> presenter.loadMoments(type, false));
        refreshLayout.setOnLoadMoreListener(layout -> presenter.loadMoments(type, true));
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter is kept across view recreation, since the fragment outlives its view.
        if (adapter == null) {
            adapter = new MomentListAdapter();
        }
        adapter.callback = presenter;
        // After a view recreation, the rows already loaded show at once instead of an empty list.
        if (presenter.getMoments() != null) {
            adapter.items = presenter.getMoments().getMoments();
        }
        recyclerView.setAdapter(adapter);
        // A fresh load starts every time the view is created, including after a return from the
        // back stack.
        presenter.loadMoments(type, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (recyclerView != null) {
            // Detaching the adapter stops the recycler from referencing the dead view hierarchy
            // through the retained adapter.
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        refreshLayout = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the presenter's link back to this fragment once the fragment is destroyed.
        presenter.view = null;
    }

    /** Redraws the rows after the presenter changed its moments. */
    public void notifyDataChanged() {
        // Safe to call before the view exists or after it is gone; nothing happens then.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Stops the refresh and load-more indicators. */
    public void finishLoading() {
        // Both indicators are finished together, so one call ends whichever of the two was
        // running.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }
}
