/*
 * Completes the publish request. On a zero code it closes the release screen, and on every success
 * it hides the loading indicator that submitProduct showed. On failure the indicator is hidden
 * only when an exception object is supplied.
 */
package app.product.presenter;

import app.push.Controllers;
import com.product.show.ui.release_product.ReleaseProductActivity;

import call.Call;
import callback.ResponseCallback;
import response.ApiResponse;

public class PushProductCallback extends ResponseCallback {

    public final ReleaseProductPresenter presenter;

    public PushProductCallback(ReleaseProductPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call call, Exception e) {
        if (e != null) {
            Controllers.getInstance().getShareController().hideLoading();
        }
    }

    @Override
    public void onSuccess(Object data) {
        ApiResponse apiResponse = (ApiResponse) data;
        if (apiResponse.getCode() == 0) {
            if (presenter.view != null) {
                ((ReleaseProductActivity) presenter.view).finish();
            }
        }
        Controllers.getInstance().getShareController().hideLoading();
    }
}
