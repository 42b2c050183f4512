package contract;

/** View of the moment comment sheet (CommentDialog); callers cast to the class. */
public interface CommentViewContract {
}
