/*
 * Lists the calls the product detail presenter makes on its screen: show the bottom bar for a
 * loaded product, report whether paging has reached the end, and open the comment input for either
 * a new comment or a reply.
 */
package app.contract;

import app.market.ProductSocial;
import ec.CommentReplyFactory;

/** The product detail screen as its presenter drives it. */
public interface ProductDetailView {
    /** Shows the bottom bar (collect, like, message, chat) for the loaded product. */
    void bindProductDetail(ProductSocial productSocial);

    void setLoadMoreFinished(boolean isEnd);

    /**
     * Opens the comment input. parent/position null and -1 for a new comment; commentId is the
     * comment a reply goes to, replyCommentId the reply it answers.
     */
    void showCommentDialog(CommentReplyFactory.CommentReplyHolder parent, int position, String productId,
                           String commentId, String replyCommentId);
}
