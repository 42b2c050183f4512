package comment;

/** The product detail rows under the detail screen's name; see ec.CommentReplyFactory. */
public class CommentReplyFactory extends ec.CommentReplyFactory {
}
