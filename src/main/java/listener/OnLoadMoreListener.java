package listener;

/**
 * Same as {@link app.refresh.listener.LoadMoreListener}.
 */
public interface OnLoadMoreListener extends app.refresh.listener.LoadMoreListener {
}
