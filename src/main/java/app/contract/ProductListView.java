package app.contract;

/** The "我发布的" list as its presenter holds it (cast to app.productlist.ProductListFragment). */
public interface ProductListView {
}
