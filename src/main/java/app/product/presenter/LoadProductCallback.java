/*
 * Handles the reply to the edit-product load request. On a zero result code it builds a fresh
 * draft on the presenter from the returned record, asks the presenter to refill its views, and has
 * the activity's adapter redraw. A failure only prints the stack trace, so the screen keeps
 * whatever draft it had.
 */
package app.product.presenter;

import com.product.show.ui.release_product.ReleaseProductActivity;

import app.market.ProductRecord;
import call.Call;
import draft.ProductDraft;
import callback.ResponseCallback;
import response.ApiResponse;

public class LoadProductCallback extends ResponseCallback {

    public final ReleaseProductPresenter presenter;

    public LoadProductCallback(ReleaseProductPresenter presenter){
        super();
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call call, Exception e) {
        if (e != null) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(Object data) {
        ApiResponse res = (ApiResponse) data;
        if (res.getCode() == 0) {
            ProductRecord productRecord = (ProductRecord) res.getData();
            // A new draft is created on each success, so fields not copied below (adcode,
            // selectedLabels) keep whatever values a new ProductDraft starts with.
            presenter.productDraft = new ProductDraft();
            presenter.productDraft.title = productRecord.getTitle();
            presenter.productDraft.description = productRecord.getDescription();
            presenter.productDraft.price = productRecord.getPrice();
            presenter.productDraft.labels = productRecord.getLabel();
            // Exactly nine images (the picker's maximum) replace the draft's list outright. Any
            // other count is inserted at index 0, ahead of entries the new draft's list already
            // holds, so a trailing add tile stays last.
            if (productRecord.getImages().size() == 9) {
                presenter.productDraft.images = productRecord.getImages();
            }else {
                presenter.productDraft.images.addAll(0, productRecord.getImages());
            }
            presenter.fillViews();
            if (presenter.view != null) {
                ReleaseProductActivity activity = (ReleaseProductActivity) presenter.view;
                if (activity.adapter != null){
                    activity.adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
