/*
 * Generic callback that gets typed data on success, or NetworkException with Call.Response on
 * failure.
 */
package app.net;

import call.Call;

public interface ResultCallback<T> {

    void onSuccess(T data);

    void onFailure(NetworkException exception, Call.Response response);
}
