/*
 * Turns a comment-list reply into rows for a CommentPresenter. On code 0 it stores the page on the
 * presenter and adds one CommentItem per comment to commentItems. It then hands the whole list to
 * the dialog's adapter. A failure is only printed, and a non-zero code changes nothing.
 */
package app.product.presenter;

import response.ApiResponse;
import callback.ResponseCallback;
import comment.CommentData;
import comment.CommentListResponse;
import call.Call;
import entity.CommentItemFactory;
import entity.CommentItemFactory.CommentItem;
import moment.CommentDialog;

import java.util.List;

/**
 * Handles a comment-list reply for a CommentPresenter. It stores the page and appends its comments
 * to the presenter's shared commentItems.
 */
public class CommentPageCallback extends ResponseCallback {
    public final CommentPresenter presenter;

    public CommentPageCallback(CommentPresenter presenter){
        this.presenter = presenter;
    }
    @Override
    public void onFailure(Call call, Exception exception) {
        // A null exception is skipped, so a failure leaves no visible trace.
        if (exception != null) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onSuccess(Object value) {
        // The delivered value must be a response.ApiResponse, or this cast throws.
        ApiResponse response = (ApiResponse) value;
        if (response.getCode() == 0){
            // presenter.comments holds only the latest page, while commentItems keeps growing
            // across pages.
            presenter.comments = (CommentListResponse) response.getData();

            // Appends instead of replacing, so earlier pages stay in place. Each entry takes its
            // author and id from the element cast to CommentData.
            List<CommentItem> items = presenter.commentItems;
            CommentListResponse page = (CommentListResponse) response.getData();
            int size = page.getComments().size();
            for (int i = 0; i < size; i++) {

                // Example: two items already present plus a page of three comments leaves five
                // items. Every element must be a CommentData for the casts to pass.
                items.add(CommentItemFactory.create(page.getComments().get(i), ((CommentData) page.getComments().get(i)).getAuthor(), ((CommentData) page.getComments().get(i)).getId()));

            }
            // Casts without a view check, so the presenter's view must be a CommentDialog. The
            // adapter gets the whole accumulated list, not just this page.
            CommentDialog dialog = (CommentDialog) presenter.view;
            List<CommentItem> allItems = presenter.commentItems;
            dialog.adapter.setItems(allItems);
        }
    }
}
