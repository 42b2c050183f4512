package app.contract;

/** The presenter's name for {@link contract.ProductListContract}. */
public interface ProductListContract extends contract.ProductListContract {
}
