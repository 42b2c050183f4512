/*
 * Builds the row holders of the product detail list. createEmpty and createHolder set a type and a
 * payload, while createComment turns a comment into a holder whose replies become child holders
 * linked back to it, recursively. The holder implements MultiItemEntity and extends a node base,
 * so the adapter picks the view by itemType and expands children as a tree.
 */
package ec;

import java.util.ArrayList;
import java.util.List;

import app.market.Image;
import app.market.ProductSocial;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The rows of the product detail list and of its comment tree. The row delegates name the row
 * types by what they show (AUTHOR, PRICE, ...); the presenter's callbacks by their place in the
 * page (TYPE_TITLE, TYPE_PRICE, ...). Both name the same values.
 */
public class CommentReplyFactory {
    /** The seller: avatar and name, and with a photo-wall cover the seller's card. */
    public static final int AUTHOR = 1;
    /** Title, description and price (data: ProductSocial.ProductCard). */
    public static final int PRICE = 2;
    public static final int IMAGE = 3;
    /** Views, likes and wants (social). */
    public static final int STATS = 4;
    /** The praise list in a horizontal list. */
    public static final int RECYCLER = 5;
    /** A divider. */
    public static final int EMPTY = 6;
    /** The comments header: a tap opens the comment input. */
    public static final int PRODUCT_LINK = 7;
    /** A comment or a reply (data: ic.MessageItem). */
    public static final int COMMENT = 8;

    /**
     * Each alias is a compile-time constant equal to its target, so one switch cannot list both an
     * alias and its target as cases; for example, TYPE_PRICE and AUTHOR are both 1.
     */
    public static final int TYPE_TITLE = PRICE;
    public static final int TYPE_IMAGE = IMAGE;
    public static final int TYPE_ACTIONS = STATS;
    public static final int TYPE_PRICE = AUTHOR;
    public static final int TYPE_TAGS = RECYCLER;
    public static final int TYPE_DIVIDER = EMPTY;
    /**
     * TYPE_FOOTER and TYPE_COMMENT_HEADER are both 7, so a footer row and the comments header are
     * drawn by the same delegate.
     */
    public static final int TYPE_FOOTER = PRODUCT_LINK;
    public static final int TYPE_COMMENT_HEADER = PRODUCT_LINK;
    public static final int TYPE_COMMENT = COMMENT;

    /**
     * Returns a fresh holder on each call; image, parent and the comment fields stay at their
     * defaults.
     */
    public static CommentReplyHolder createHolder(int type, Object data, ProductSocial social) {
        CommentReplyHolder holder = createEmpty(type);
        holder.data = data;
        holder.social = social;
        return holder;
    }

    public static CommentReplyHolder createEmpty(int type) {
        CommentReplyHolder holder = new CommentReplyHolder();
        holder.itemType = type;
        return holder;
    }

    /**
     * A comment row; a comment of the list brings its first replies as children, the last of
     * which offers the rest when there are more. nickname and content are read from item itself.
     */
    public static CommentReplyHolder createComment(int type, ic.MessageItem item, String nickname, String content) {
        CommentReplyHolder holder = createEmpty(type);
        holder.data = item;
        // Every holder built here records its comment's id, replies included, because each reply
        // goes through this same method.
        holder.commentId = item.getCommentId();
        List<ic.MessageItem> replies = item.getReplies();
        if (replies != null && !replies.isEmpty()) {
            holder.children = new ArrayList<>();
            for (ic.MessageItem e : replies) {
                // Because of the recursion, a reply that carries replies of its own gets children
                // too, linked to that reply.
                CommentReplyHolder reply = createComment(type, e, null, null);
                reply.parent = holder;
                reply.isReply = true;
                // parentCommentId comes from this comment, so every direct reply points to the
                // comment of its thread.
                reply.parentCommentId = item.getCommentId();
                holder.children.add(reply);
            }
            // Only the last reply gets showMore. With replies r1, r2 and r3 and hasMoreReplies
            // true, only r3 shows "more replies". With no replies, children stays null.
            CommentReplyHolder last = (CommentReplyHolder) holder.children.get(holder.children.size() - 1);
            last.showMore = item.hasMoreReplies();
        }
        return holder;
    }

    /** A new comment or reply as addComment returns it. */
    public static CommentReplyHolder create(int type, app.message.MessageItem comment, Object nickname, Object content) {
        // The cast requires the runtime object to be an ic.MessageItem, or it throws
        // ClassCastException; nickname and content are not passed on.
        return createComment(type, (ic.MessageItem) comment, null, null);
    }

    /** One row of the detail list; comments hold their replies in children. */
    public static class CommentReplyHolder extends app.node.BaseNode implements MultiItemEntity {
        public int itemType;
        public Object data;
        public Image image;
        public ProductSocial social;
        public CommentReplyHolder parent;
        /** Reply rows (CommentReplyHolder), or null. */
        public List children;
        /** The comment's id; for a loaded reply, the id the next replies follow. */
        public String commentId;
        /** For a reply: the comment of its thread. */
        public String parentCommentId;
        public String pageInfo;
        /** Shows "more replies" under this reply. */
        public boolean showMore;
        public boolean isReply;
        /** The nickname a new reply answers. */
        public String replyToName;
        /** A reply the user just sent. */
        public boolean isNew;

        @Override
        public int getItemType() {
            return itemType;
        }

        /**
         * Returns the raw children list itself, null for a comment without replies, so changes
         * made to it show in the tree.
         */
        @Override
        @SuppressWarnings("unchecked")
        public List<app.node.BaseNode> getChildren() {
            return children;
        }
    }
}
