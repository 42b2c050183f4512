package app.refresh.listener;

/**
 * State listener that every header and footer is. The layout reports the pull, release, start and
 * finish through {@link app.refresh.RefreshComponent}'s own callbacks, so nothing is declared here.
 */
public interface Listener {
}
