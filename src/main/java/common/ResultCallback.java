package common;

/** Another name of {@link callback.ResultCallback}. */
public interface ResultCallback<T> extends callback.ResultCallback<T> {
}
