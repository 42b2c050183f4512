package contract;

/**
 * The product detail presenter as its screen and the row delegates hold it (they cast it to
 * ProductDetailsPresenter).
 */
public interface ProductDetailContract {
}
