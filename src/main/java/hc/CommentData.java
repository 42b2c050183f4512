package hc;

/** A moment comment as this package's callers name it: the same type as comment.CommentData. */
public interface CommentData extends comment.CommentData {
}
