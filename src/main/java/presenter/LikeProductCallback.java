package presenter;

import app.product.presenter.ProductDetailsPresenter;

/** The like request's answer on the product detail page; see ProductFavoriteCallback. */
public class LikeProductCallback extends app.product.presenter.ProductFavoriteCallback {
    public LikeProductCallback(ProductDetailsPresenter presenter) {
        super(presenter);
    }
}
