package listener;

/**
 * Same as {@link app.refresh.listener.LoadMoreListener}.
 */
public interface LoadMoreListener extends app.refresh.listener.LoadMoreListener {
}
