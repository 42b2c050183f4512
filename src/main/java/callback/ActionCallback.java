package callback;

/** Another name of {@link callback.ResultCallback}. */
public interface ActionCallback<T> extends callback.ResultCallback<T> {
}
