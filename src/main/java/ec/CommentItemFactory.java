package ec;

/** The comment sheet's row factory under this package's name; see entity.CommentItemFactory. */
public class CommentItemFactory extends entity.CommentItemFactory {
}
