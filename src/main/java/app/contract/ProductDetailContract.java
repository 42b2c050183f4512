package app.contract;

/** The product detail presenter's name for {@link contract.ProductDetailContract}. */
public interface ProductDetailContract extends contract.ProductDetailContract {
}
