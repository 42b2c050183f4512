/*
 * Maps one page of a comment-list response: Gson fills commentList from the list key and pageInfo
 * from page_info. Each Comment holds one entry together with its author's nickname and avatar.
 * pageInfo is kept as an opaque string, and setPageInfo lets a caller overwrite it.
 */
package app.market;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentPage {
    @SerializedName("list")
    private List<Comment> commentList;

    @SerializedName("page_info")
    private String pageInfo;

    public List<Comment> getComments() {
        return commentList;
    }

    public String getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(String pageInfo) {
        this.pageInfo = pageInfo;
    }

    /**
     * createdAt is a long taken unchanged from created_at. avatar is an Image, so its url, width
     * and height come from a nested JSON object.
     */
    public static class Comment {
        //评论用户Uid
        @SerializedName("uid")
         private String uid;

        //评论内容
        @SerializedName("content")
         private String content;

        //评论类型
        @SerializedName("type")
        private int type;

        //商家回复内容
        @SerializedName("reply")
         private String reply;

        //评论时间
        @SerializedName("created_at")
         private long createdAt;

        //评论用户昵称
        @SerializedName("nickname")
        private String nickname;

        //评论用户头像
        @SerializedName("avatar")
        private Image avatar;

        @SerializedName("position")
        private String position;

        public Image getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
