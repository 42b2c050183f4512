package contract;

/** The product detail presenter as its screen holds it; see bc.ProductDetailContract. */
public interface ProductDetailContract extends bc.ProductDetailContract {
}
