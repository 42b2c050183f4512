package refreshlistener;

/**
 * Same as {@link app.refresh.listener.LoadMoreListener}.
 */
public interface LoadMoreCallback extends app.refresh.listener.LoadMoreListener {
}
