package listener;

/**
 * Same as {@link app.refresh.listener.RefreshListener}.
 */
public interface RefreshListener extends app.refresh.listener.RefreshListener {
}
