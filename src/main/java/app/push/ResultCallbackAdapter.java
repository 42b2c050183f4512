/*
 * Adapts a network response to a ResultCallback. A reply passes the server's own code along with
 * the response, and a transport error gives -1 with a null entry.
 */
package app.push;

import callback.ResultCallback;
import call.Call;
import net.callback.ResponseCallback;
import net.response.ApiResponse;

public class ResultCallbackAdapter extends ResponseCallback {
    public final ResultCallback callback;

    public ResultCallbackAdapter(ServiceController serviceController, ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    @Override // net.callback.ResponseCallback
    public void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        ResultCallback resultCallback = this.callback;
        if (resultCallback != null) {
            // A server code of -1 matches the error code, so only the non-null response tells the
            // two cases apart.
            resultCallback.onResult(apiResponse.getCode(), new ApiResponse[]{apiResponse});
        }
    }

    @Override // net.callback.ResponseCallback
    public void onError(Call call, Exception exc) {
        if (callback != null) {
            callback.onResult(-1, new ApiResponse[]{null});
        }
    }
}
