package app.http.callback;

/** Another name of {@link callback.ResponseCallback}. */
public abstract class ResponseCallback<T> extends net.callback.ResponseCallback<T> {
}
