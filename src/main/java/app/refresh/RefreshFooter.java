package app.refresh;

/**
 * 【加载更多】接口
 */

public interface RefreshFooter extends RefreshComponent {
    /**
     * 将视图设置为无更多数据状态
     */
    boolean setNoMoreData(boolean noMoreData);
}
