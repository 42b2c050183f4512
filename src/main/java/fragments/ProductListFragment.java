package fragments;

/** The "我发布的" page under the name the pager adapter uses; see app.productlist.ProductListFragment. */
public class ProductListFragment extends app.productlist.ProductListFragment {
}
