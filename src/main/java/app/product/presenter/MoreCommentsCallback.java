package app.product.presenter;

/** The comment sheet's name for AddressLoadCallback, which loads a moment's comments. */
public class MoreCommentsCallback extends AddressLoadCallback {
    public MoreCommentsCallback(CommentPresenter presenter) {
        super(presenter);
    }
}
