/*
 * Handles a page of replies on the product detail screen. On code 0 it marks load-more as
 * finished. If the page has items, it builds one reply holder per message, links each to
 * parentItem.parent and appends it to that parent's children. It then refreshes the comment
 * adapter with presenter.items. The last new holder keeps the page cursor and the more flag. Every
 * reply ends by setting load-more back to false, and view calls happen only while the view is
 * attached.
 */
package app.product.presenter;

import app.pay.CollectionUtils;
import app.pay.ListUtils;
import com.product.show.ui.product_details.ProductDetailsActivity;
import call.Call;
import ec.CommentReplyFactory;
import net.callback.ResponseCallback;
import app.node.BaseNode;
import app.http.response.ApiResponse;
import app.message.MessageItem;
import app.message.MessagePage;

import java.util.List;

/**
 * Handles one page of replies to a comment. New reply holders are appended to the parent's
 * children, and the last one carries the cursor for the next page.
 */
public class MoreRepliesCallback extends ResponseCallback {

    public final ProductDetailsPresenter presenter;
    /**
     * The holder whose load-more was used. Its parent owns the growing children list, and its data
     * gives the comment id of every new reply.
     */
    public final CommentReplyFactory.CommentReplyHolder parentItem;

    public MoreRepliesCallback(ProductDetailsPresenter presenter, CommentReplyFactory.CommentReplyHolder parentItem) {
        this.presenter = presenter;
        this.parentItem = parentItem;
    }

    @Override
    public void onFailure(Call call, Exception e) {
        if (e != null) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(Object response) {
        // Unchecked cast; the data must be a MessagePage for getItems and getPageInfo below.
        ApiResponse<MessagePage> messagePageApiResponse = (ApiResponse<MessagePage>) response;
        if (messagePageApiResponse.getCode() == 0) {
            if (presenter.isViewAttached()) {
                ((ProductDetailsActivity) presenter.view).setLoadMoreFinished(true);
            }

            if (!CollectionUtils.isEmpty(messagePageApiResponse.getData().getItems())) {
                List<BaseNode> children = parentItem.parent.children;
                // hasMore is cleared on the child at index 1 before the new replies are added.
                CommentReplyFactory.CommentReplyHolder lastReply = (CommentReplyFactory.CommentReplyHolder) ListUtils.getFromEnd(children, 1);
                // The old holder loses its show-more marker, since the new last reply takes the
                // marker over below.
                lastReply.showMore = false;
                int size = messagePageApiResponse.getData().getItems().size();
                for (int i = 0; i < size; i++) {
                    MessagePage messagePage = messagePageApiResponse.getData();
                    CommentReplyFactory.CommentReplyHolder parent = parentItem.parent;
                    // Each holder is built as TYPE_COMMENT from one message, with both extra
                    // arguments null. It then receives the parent's comment id, the parent link
                    // and the reply flag.
                    CommentReplyFactory.CommentReplyHolder reply = CommentReplyFactory.createComment(CommentReplyFactory.TYPE_COMMENT, messagePage.getItems().get(i),
                            null, null);
                    // parentItem.data must be a MessageItem, or this cast throws.
                    reply.commentId = ((MessageItem) parentItem.data).getCommentId();
                    reply.parent = parentItem.parent;
                    reply.isReply = true;
                    // Replies are added only when the parent already has children. An empty child
                    // list gets none.
                    if (!CollectionUtils.isEmpty(parent.children)) {
                        // Adding at index size appends after the replies already there, keeping
                        // the server order.
                        parent.children.add(parent.children.size(), reply);
                    }
                    // Only the last reply in this batch gets pageInfo and hasMore, so the next
                    // load more starts from it.
                    if (i == size - 1) {
                        // Example: a page of three items runs i = 0, 1, 2, and only the holder
                        // made at i = 2 gets pageInfo and showMore.
                        reply.pageInfo = messagePage.getPageInfo();
                        reply.showMore = messagePage.hasMore();
                    }
                }
                // The adapter gets the presenter's whole item list, not just the new replies.
                if (presenter.isViewAttached()) {
                    ((ProductDetailsActivity) presenter.view).commentAdapter.setItems(presenter.items);
                }
            }
        }
        // Runs after every response, whatever its code, and follows the true set above.
        if (presenter.isViewAttached()) {
            ((ProductDetailsActivity) presenter.view).setLoadMoreFinished(false);
        }
    }
}
