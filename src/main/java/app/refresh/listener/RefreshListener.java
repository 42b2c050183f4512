/*
 * Declares the one callback a refresh layout makes for pull-to-refresh, receiving that layout.
 */
package app.refresh.listener;

import app.refresh.RefreshLayout;

/**
 * 下拉刷新监听器
 */
public interface RefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
