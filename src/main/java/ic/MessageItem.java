/*
 * Holds one comment or reply as Gson parses it from the comment endpoints, each field filled from
 * its serialized key. Several getters return the same field under the names the implemented
 * interfaces ask for: content through getContent, getTitle and getText, the id through
 * getCommentId and getId, the nickname through getNickname and getUserName, and the time through
 * getTime and getCreatedAt. Replies nest as further instances of this class, with a cursor and a
 * flag for paging the rest.
 */
package ic;

import app.market.UserInfo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One comment or reply, as the comment endpoints send it: a product message (留言) or a moment
 * comment. The code reads the same object under several names (app.message.MessageItem,
 * message.MessageItem, moment.CommentData, comment.CommentData): those are
 * interfaces this class implements, so every cast of a loaded comment holds. Endpoints parse
 * into this class.
 */
public class MessageItem implements app.message.MessageItem, message.MessageItem,
        moment.CommentData, comment.CommentData {

    //留言ID
    @SerializedName("comment_id")
    private String commentId;

    //留言内容
    @SerializedName("content")
    private String content;

    //留言用户的Uid
    @SerializedName("uid")
    private String uid;

    //留言用户的昵称
    @SerializedName("nickname")
    private String nickname;

    //留言用户资料
    @SerializedName("user_info")
    private UserInfo user;

    //留言时间（秒）
    @SerializedName("created_at")
    private long createdAt;

    //动态留言的前几条回复
    @SerializedName("reply_list")
    private List<MessageItem> replies;

    //回复的下一页游标
    @SerializedName("reply_page_info")
    private String replyPageInfo;

    //是否还有更多回复
    @SerializedName("reply_has_more")
    private boolean replyHasMore;

    public String getCommentId() {
        // Same value as getId; null when the reply carried no comment_id.
        return commentId;
    }

    /** The moment comment code's name for the comment id. */
    public String getId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    /** The product comment row shows the content under this name. */
    public String getTitle() {
        return content;
    }

    public String getText() {
        return content;
    }

    /** Uid of the comment's author. */
    public String getAuthor() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    /** Nickname of the comment's author, the name a reply to it is addressed to. */
    public String getUserName() {
        return nickname;
    }

    public UserInfo getUser() {
        return user;
    }

    public long getTime() {
        // In seconds, the same value getCreatedAt returns; 0 when the reply had no created_at.
        return createdAt;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    /** The first replies of a moment comment, sent with the comment list; null when none. */
    public List<MessageItem> getReplies() {
        return replies;
    }

    public String getReplyPageInfo() {
        // Cursor to pass when asking for the next page of replies; read together with
        // hasMoreReplies.
        return replyPageInfo;
    }

    public boolean hasMoreReplies() {
        // False when reply_has_more is absent, since the primitive keeps its default.
        return replyHasMore;
    }
}
