package net.callback;

/**
 * Another name of {@link callback.ResponseCallback}. The other names that callers hand to
 * ProductController and the forwarding callbacks (response., net.) extend
 * this one.
 */
public abstract class ResponseCallback<T> extends callback.ResponseCallback<T> {
}
