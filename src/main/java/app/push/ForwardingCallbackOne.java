/*
 * Response callback that passes errors and successes straight through to a delegate, and does
 * nothing when the delegate is null.
 */
package app.push;

import call.Call;
import net.callback.ResponseCallback;
import net.response.ApiResponse;

public class ForwardingCallbackOne extends ResponseCallback {
    public final ResponseCallback delegate;

    public ForwardingCallbackOne(ProductController productController, ResponseCallback responseCallback) {
        this.delegate = responseCallback;
    }

    @Override // net.callback.ResponseCallback
    public void onError(Call call, Exception exc) {
        ResponseCallback responseCallback = this.delegate;
        if (responseCallback != null) {
            responseCallback.onError(call, exc);
        }
    }

    @Override // net.callback.ResponseCallback
    public void onSuccess(Object obj) {
        // The success value is cast to ApiResponse first, so any other object type throws
        // ClassCastException here before the delegate is reached.
        ApiResponse apiResponse = (ApiResponse) obj;
        ResponseCallback responseCallback = this.delegate;
        if (responseCallback != null) {
            responseCallback.onSuccess(apiResponse);
        }
    }
}
