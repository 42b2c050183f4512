/*
 * Delivers an addComment result to a ResultCallback. The service hands onSuccess an ApiResponse,
 * and the callback receives its code together with the response wrapped in a one-element array.
 */
package controller;

import app.push.ResultCallbackAdapter;
import app.push.ServiceController;
import callback.ResultCallback;
import response.ApiResponse;

/**
 * The addComment answer handed to a ResultCallback (the product page's CommentCallback) as
 * onResult(code, {response}), the way ResultCallbackAdapter does, with the array typed as the
 * callback reads it.
 */
public class CommentResultCallback extends ResultCallbackAdapter {
    public CommentResultCallback(ServiceController serviceController, ResultCallback resultCallback) {
        super(serviceController, resultCallback);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Object obj) {
        ApiResponse apiResponse = (ApiResponse) obj;
        if (callback != null) {
            // With no callback attached the result is dropped; an obj that is not an ApiResponse
            // throws ClassCastException before this check is reached.
            callback.onResult(apiResponse.getCode(), new ApiResponse[]{apiResponse});
        }
    }
}
