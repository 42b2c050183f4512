/*
 * Handles the response to a request for more replies under a comment. On a zero code with a
 * non-empty page, it appends each reply to the top-level comment that owns parentItem, marks them
 * as replies and moves the paging state onto the new last reply. It then resets the presenter's
 * dialog adapter to presenter.commentItems.
 */
package app.product.presenter;

import response.ApiResponse;
import app.pay.CollectionUtils;
import app.pay.ListUtils;
import callback.ResponseCallback;
import call.Call;
import entity.CommentItemFactory;
import entity.CommentItemFactory.CommentItem;
import app.message.MessagePage;
import moment.CommentDialog;

import java.util.List;

public class SubItemsCallback extends ResponseCallback {
    /**
     * The row whose expansion started the load; its parent owns the replies.
     */
    public final CommentItem parentItem;
    public final CommentPresenter presenter;

    public SubItemsCallback(CommentPresenter presenter, CommentItemFactory.CommentItem parent){
        this.presenter = presenter;
        this.parentItem = parent;
    }


    @Override
    public void onFailure(Call call, Exception exception) {
        if (exception != null) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onSuccess(Object value) {
        ApiResponse response = (ApiResponse) value;
        if (response.getCode() == 0) {
            if (!CollectionUtils.isEmpty(((MessagePage) response.getData()).getItems())) {
                // Hide the "more" row and append the loaded replies under the parent comment
                CommentItem lastReply = (CommentItem) ListUtils.getFromEnd(parentItem.parent.children, 1);
                // The reply ListUtils.getFromEnd picks is read before the loop, so it comes from
                // the replies held before this page.
                lastReply.nextPage = false;
                int size = ((MessagePage) response.getData()).getItems().size();
                for (int i = 0; i < size; i++) {
                    MessagePage page = (MessagePage) response.getData();
                    CommentItem parent = parentItem.parent;
                    CommentItem item = CommentItemFactory.create(page.getItems().get(i), null, null);
                    // Every appended reply takes its content from its own page entry.
                    item.content = page.getItems().get(i).getContent();
                    // Each reply is attached to the top-level comment rather than to parentItem,
                    // so replies stay one level deep.
                    item.parent = parentItem.parent;
                    item.isReply = true;
                    // Replies are appended only when the parent already has children; adding at
                    // index size puts them at the end.
                    if (!CollectionUtils.isEmpty(parent.children)) {
                        parent.children.add(parent.children.size(), item);
                    }
                    // Only the last new reply carries the cursor and the next-page flag; in a page
                    // of 3 replies they go on the reply at i=2.
                    if (i == size - 1) {
                        item.pageInfo = page.getPageInfo();
                        item.nextPage = page.getNextPage();
                    }
                }

                if (presenter.hasView()) {
                    CommentDialog dialog = (CommentDialog) presenter.view;
                    List<CommentItem> items = presenter.commentItems;
                    // The adapter gets the presenter's list, not the parent's children.
                    dialog.adapter.setItems(items);
                }
            }
        }
    }

}
