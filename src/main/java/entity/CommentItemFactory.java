/*
 * Turns a comment into a tree of rows for a node-style adapter. create() wraps the object, then
 * recurses over the replies the comment carries and links each reply row back to its parent. It
 * puts the paging cursor and the more-replies flag on the last reply row only, so a caller that
 * loads more replies reads them from the end of children. The author and id arguments are never
 * read here.
 */
package entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the rows of the moment comment sheet: one CommentItem per comment, its replies as
 * children (the node adapter lists them under it).
 */
public class CommentItemFactory {

    /**
     * A row for data (a comment or reply), with rows for the replies it carries. author and id
     * (the comment's author uid and comment id, or null) are read from data by the row itself.
     */
    public static CommentItem create(Object data, String author, String id) {
        // A non-comment object, or a comment without replies, gives a leaf row whose children stay
        // null.
        CommentItem item = new CommentItem();
        item.data = data;
        // A comment of the list comes with its first replies; the last of them carries the cursor
        // of the rest.
        List<ic.MessageItem> replies = data instanceof ic.MessageItem ? ((ic.MessageItem) data).getReplies() : null;
        if (replies != null && !replies.isEmpty()) {
            item.children = new ArrayList<>();
            for (ic.MessageItem e : replies) {
                // Recursing with a reply means replies that carry their own replies get nested
                // rows too.
                CommentItem reply = create(e, null, null);
                // The back link lets a reply row reach the comment it sits under.
                reply.parent = item;
                reply.isReply = true;
                item.children.add(reply);
            }
            // Only the last row gets the cursor. With three replies, children has size 3 and only
            // children.get(2) gets pageInfo and nextPage; the first two keep null and false.
            CommentItem last = (CommentItem) item.children.get(item.children.size() - 1);
            last.pageInfo = ((ic.MessageItem) data).getReplyPageInfo();
            last.nextPage = ((ic.MessageItem) data).hasMoreReplies();
        }
        return item;
    }

    /** One comment or reply row of the comment sheet. */
    public static class CommentItem extends app.node.BaseNode {
        /** The comment (ic.MessageItem). */
        public Object data;
        /** The comment this reply belongs to; null for a top-level comment. */
        public CommentItem parent;
        /** Replies shown under this comment. */
        public List<f5.b_2> children;
        /** Nickname of the user this reply answers. */
        public String replyUserName;
        /**
         * Set by create() for every row built from a carried reply; a top-level comment keeps
         * false.
         */
        public boolean isReply;
        public String content;
        /** Cursor of the next page of replies, carried by the last loaded reply. */
        public String pageInfo;
        /** Whether more replies can be loaded after this one. */
        public boolean nextPage;

        /**
         * A raw cast that hands the same list to the node adapter without copying it; a null
         * children gives null.
         */
        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public List<app.node.BaseNode> getChildren() {
            return (List) children;
        }
    }
}
