/*
 * Base class for HTTP reply handlers, with two overridable layers: onResponse forwards to
 * onSuccess and onError forwards to onFailure, and both onSuccess and onFailure do nothing by
 * default.
 */
package callback;

import call.Call;

/**
 * Reply handler of {@link transport.HttpCall}. The transport calls {@link #onResponse} with the
 * whole reply envelope (an {@link response.ApiResponse}, whatever its code) or {@link #onError}
 * with a non-null exception, always on the main thread. Callers override either name of each
 * pair: onResponse goes on to onSuccess, onError to onFailure.
 */
public abstract class ResponseCallback<T> {

    public ResponseCallback() {
    }

    public void onResponse(Object data) {
        onSuccess(data);
    }

    public void onSuccess(Object data) {
    }

    /**
     * A subclass that overrides onError without calling super means onFailure is never reached.
     */
    public void onError(Call call, Exception e) {
        onFailure(call, e);
    }

    public void onFailure(Call call, Exception e) {
    }
}
