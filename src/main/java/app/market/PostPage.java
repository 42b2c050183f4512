/*
 * Models one page of posts as Gson parses it: a list of posts, each with text, images and an
 * author stub, plus a page_info string. The page_info string can be read and replaced through
 * getPageInfo and setPageInfo.
 */
package app.market;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostPage {
    @SerializedName("list")
    private List<Post> list;
    @SerializedName("page_info")
    private String pageInfo;

    public static class Post {
        @SerializedName("uid")
        private String uid;
        @SerializedName("content")
        private String content;
        @SerializedName("images")
        private List<Image> images;

        @SerializedName("user_info")
        private PostAuthor userInfo;

        /**
         * created_at is parsed as an int and has no getter.
         */
        @SerializedName("created_at")
        private int createdAt;

        public String getContent() {
            return content;
        }

        public List<Image> getImages() {
            return images;
        }

        public PostAuthor getUserInfo() {
            return userInfo;
        }

        /**
         * Author stub. uid is parsed, but only avatar and nickname have getters.
         */
        public static class PostAuthor {
            @SerializedName("uid")
            private String uid;
            @SerializedName("nickname")
            private String nickname;
            @SerializedName("avatar")
            private Image avatar;

            public Image getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }

    public List<Post> getList() {
        return list;
    }

    public String getPageInfo() {
        return pageInfo;
    }

    /**
     * Overwrites the stored page_info string with no check on the value.
     */
    public void setPageInfo(String pageInfo) {
        this.pageInfo = pageInfo;
    }
}
