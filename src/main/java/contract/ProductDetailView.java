package contract;

/** The product detail screen under its own name; see app.contract.ProductDetailView. */
public interface ProductDetailView extends app.contract.ProductDetailView {
}
