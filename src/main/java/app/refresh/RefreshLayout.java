package app.refresh;

import android.view.ViewGroup;

import app.refresh.listener.LoadMoreListener;
import app.refresh.listener.RefreshListener;

/**
 * 刷新的布局框架
 */
public interface RefreshLayout {

    ViewGroup getLayout();

    RefreshLayout finishRefresh();

    /**
     * Every setter returns the layout so calls can be chained.
     */
    RefreshLayout setOnLoadMoreListener(LoadMoreListener listener);

    /**
     * Heights are given in pixels.
     */
    RefreshLayout setHeaderHeight(int heightPx);

    RefreshLayout setFooterHeight(int heightPx);


    RefreshLayout setOnRefreshListener(RefreshListener listener);

    RefreshLayout setRefreshFooter(RefreshFooter refreshFooter);

    RefreshLayout setRefreshHeader(RefreshHeader refreshHeader);


    RefreshLayout setEnableFooterTranslation(boolean enable);

    RefreshLayout setEnableRefresh(boolean enable);

    RefreshLayout finishLoadMore();

    RefreshLayout setEnableLoadMore(boolean enabled);

    /**
     * Ends the refresh; success only changes what the header shows.
     */
    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadMore(boolean success);

    /**
     * Ends the load-more after the given delay in milliseconds.
     */
    RefreshLayout finishLoadMore(int delayed);

    // Other names the callers use for the setters and finishers above.
    default RefreshLayout setLoadMoreFooter(RefreshFooter footer) { return setRefreshFooter(footer); }

    default RefreshLayout addRefreshListener(RefreshListener listener) { return setOnRefreshListener(listener); }

    default RefreshLayout addLoadMoreListener(LoadMoreListener listener) { return setOnLoadMoreListener(listener); }

    default RefreshLayout stopRefreshing() { return finishRefresh(); }

    default RefreshLayout stopLoadingMore() { return finishLoadMore(); }
}
