/*
 * Adds no behaviour of its own: it hands the presenter straight to CommentPageCallback.
 */
package app.product.presenter;

/** The comment sheet's name for CommentPageCallback, which loads a moment's comments. */
public class MoreCommentsCallback extends CommentPageCallback {
    public MoreCommentsCallback(CommentPresenter presenter) {
        super(presenter);
    }
}
