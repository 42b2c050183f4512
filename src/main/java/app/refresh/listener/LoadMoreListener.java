/*
 * Declares the one callback a refresh layout makes for load-more, receiving that layout.
 */
package app.refresh.listener;

import app.refresh.RefreshLayout;

/**
 * 上拉加载更多监听器
 */
public interface LoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
