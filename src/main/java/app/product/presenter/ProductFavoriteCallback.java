/*
 * Marks the product as liked once the server accepts the request and re-renders the detail on the
 * shared presenter's activity. Failures are only printed.
 */
package app.product.presenter;

import com.product.show.ui.product_details.ProductDetailsActivity;
import call.Call;
import net.callback.ResponseCallback;
import app.http.response.ApiResponse;

public class ProductFavoriteCallback extends ResponseCallback {

    public final ProductDetailsPresenter presenter;

    public ProductFavoriteCallback(ProductDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call call, Exception e) {
        if (e != null) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(Object response) {
        ApiResponse apiResponse = (ApiResponse) response;
        // Only code 0 sets the like flag to 1; the load-more reset below runs for every response.
        if (apiResponse.getCode() == 0) {
            presenter.productDetail.setIsLike(1);
            ((ProductDetailsActivity) presenter.view).bindProductDetail(presenter.productDetail);
        }
        if (presenter.isViewAttached()) {
            ((ProductDetailsActivity) presenter.view).setLoadMoreFinished(false);
        }
    }
}
