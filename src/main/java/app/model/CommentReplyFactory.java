package app.model;

/** The product detail rows under the presenter's name; see ec.CommentReplyFactory. */
public class CommentReplyFactory extends ec.CommentReplyFactory {
}
