package listener;

/**
 * Same as {@link app.refresh.listener.RefreshListener}.
 */
public interface OnRefreshListener extends app.refresh.listener.RefreshListener {
}
