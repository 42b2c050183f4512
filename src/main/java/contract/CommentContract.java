package contract;

/** Presenter of the moment comment sheet (CommentPresenter); callers cast to the class. */
public interface CommentContract {
}
