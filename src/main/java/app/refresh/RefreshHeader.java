package app.refresh;

/**
 * 【下拉刷新】头部接口
 */
public interface RefreshHeader extends RefreshComponent {
}
