/*
 * Reports the result of saving the photo wall with a short toast. A zero code shows success, and
 * an error with an exception shows failure. Any other code shows nothing.
 */
package app.show.callbacks;

import com.product.show.ui.activity.EditBackgroundActivity;

import call.Call;
import callback.ResponseCallback;
import response.ApiResponse;
import app.pay.AppHelper;

public class PhotoWallSaveCallback extends ResponseCallback {
    public PhotoWallSaveCallback(EditBackgroundActivity activity) {

    }

    @Override
    public void onError(Call call, Exception exception) {
        if (exception != null) {
            exception.printStackTrace();
            AppHelper.showShortToastGlobal("保存失败");
        }
    }

    @Override
    public void onResponse(Object result) {
        ApiResponse<?> response = (ApiResponse<?>) result;
        if (response.getCode() == 0) {
            AppHelper.showShortToastGlobal("保存成功");
        }
    }
}
