/*
 * Passes a price picked in the price sheet to the list fragment's presenter, along with the
 * product the sheet was opened for.
 */
package app.productlist;

import app.market.ProductParcel;
import callback.ResultCallback;

/** The price sheet's answer for one product of the list: a price in cents goes to the presenter. */
public class ProductSelectionCallback implements ResultCallback<Integer> {
    public final ProductListFragment fragment;
    public final ProductParcel entity;

    public ProductSelectionCallback(ProductListFragment fragment, ProductParcel entity) {
        this.fragment = fragment;
        this.entity = entity;
    }

    @Override
    public void onResult(int code, Integer... results) {
        // Only code 0 with a non-null first result updates the price. Any other code, or an empty
        // or null result, is ignored, and extra results are unused.
        if (code == 0 && results != null && results.length > 0 && results[0] != null) {
            fragment.presenter.updatePrice(results[0], entity);
        }
    }
}
