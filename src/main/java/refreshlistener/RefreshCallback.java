package refreshlistener;

/**
 * Same as {@link app.refresh.listener.RefreshListener}.
 */
public interface RefreshCallback extends app.refresh.listener.RefreshListener {
}
