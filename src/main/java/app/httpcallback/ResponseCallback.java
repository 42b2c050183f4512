package app.httpcallback;

/** Another name of {@link callback.ResponseCallback}. */
public abstract class ResponseCallback<T> extends callback.ResponseCallback<T> {
}
