package bc;

/** The product detail presenter as the row delegates hold it (they cast it to ProductDetailsPresenter). */
public interface ProductDetailContract {
}
