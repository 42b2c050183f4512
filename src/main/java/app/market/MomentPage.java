/*
 * Maps one page of a moment feed: Gson fills a list of Moment entries and an opaque page_info
 * string. Each Moment carries its content, its media as Image objects, its counters, the viewer's
 * like and pay flags, an optional topic and an embedded Author. The nested classes are plain Gson
 * targets with no parsing logic. setIsLike lets a screen flip the like flag in memory without
 * reloading the page.
 */
package app.market;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MomentPage {
    @SerializedName("list")
    private List<Moment> momentList;

    @SerializedName("page_info")
    private String pageInfo;

    public List<Moment> getMoments() {
        return momentList;
    }

    public String getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(String pageInfo) {
        this.pageInfo = pageInfo;
    }

    /**
     * The counters comment_count, like_count and pay_count arrive as strings and are returned
     * unconverted. price, status and the flag fields are ints, so an absent key reads as 0.
     */
    public static class Moment {

        //动态ID
        @SerializedName("moment_id")
        private String momentId;

        //发布的用户ID
        @SerializedName("uid")
        private String uid;


        //动态内容
        @SerializedName("content")
        private String content;

        //用户的当前位置市级行政区划编码
        @SerializedName("adcode")
        private String adcode;

        //视频时using URL
        @SerializedName("video")
        private Image video;

        //音频时using URL
        @SerializedName("audio")
        private Image audio;

        //动态图片描述
        @SerializedName("images")
        private List<Image> images;

        @SerializedName("status")
        private int status;

        //0图文，1视频，2音频
        @SerializedName("type")
        private int type;

        @SerializedName("is_fee")
        private int isFee;

        @SerializedName("price")
        private int price;

        //评论用户量
        @SerializedName("comment_count")
        private String commentCount;

        //已点赞用户量
        @SerializedName("like_count")
        private String likeCount;

        //已付费用户量
        @SerializedName("pay_count")
        private String payCount;

        @SerializedName("disable_comment")
        private int disableComment;

        @SerializedName("freeze_comment")
        private int freezeComment;

        //用户的当前位置
        @SerializedName("position")
        private String position;

        /**
         * isLike is an int flag: getIsLike returns it raw and setIsLike overwrites it. Which
         * values mean liked is decided outside this class.
         */
        @SerializedName("is_like")
        private int isLike;

        @SerializedName("is_pay")
        private int isPay;

        //动态添加时间
        @SerializedName("created_at")
        private long createdAt;

        /**
         * topic and author are null when the response lacks topic or user_info, so callers must
         * check them before calling getName or the Author getters.
         */
        @SerializedName("topic")
        private MomentTopic topic;

        @SerializedName("user_info")
        private Author author;

        public String getCommentCount() {
            return commentCount;
        }

        public String getContent() {
            return content;
        }

        /**
         * createdAt is a long copied from created_at with no unit conversion.
         */
        public long getCreatedAt() {
            return createdAt;
        }

        public List<Image> getImages() {
            return images;
        }

        public int getIsLike() {
            return isLike;
        }

        public String getLikeCount() {
            return likeCount;
        }

        public String getMomentId() {
            return momentId;
        }

        public String getPosition() {
            return position;
        }

        public MomentTopic getTopic() {
            return topic;
        }

        public String getUid() {
            return uid;
        }

        public Author getAuthor() {
            return author;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        /**
         * The topic attached to a moment, read through its name.
         */
        public static class MomentTopic {
            @SerializedName("topic_id")
            private int topicId;

            @SerializedName("name")
            private String name;

            public String getName() {
                return name;
            }
        }

        /**
         * Author mirrors the user fields embedded in each moment. It uses ints for gender, role,
         * auth status and levels, unlike UserInfo, which keeps them as strings.
         */
        public static class Author {

            //用户Uid
            @SerializedName("uid")
             private String uid;

            //用户昵称
            @SerializedName("nickname")
            private String nickname;

            @SerializedName("avatar")
            private Image avatar;

            @SerializedName("gender")
            private int gender;

            //是否是商家: 0否, 1是
            @SerializedName("is_role")
            private int role;

            //实名状态: 0未实名, 1已实名, 2已拒绝, 3已提交
            @SerializedName("is_auth")
            private int auth;

            @SerializedName("age")
            private int age;


            @SerializedName("shop_level")
            private int shopLevel;

            //财富等级
            @SerializedName("wealth_level")
            private int wealthLevel;

            //魅力等级
            @SerializedName("charm_level")
            private int charmLevel;


            /**
             * online and outline are raw ints; unlike UserInfo.isOnline, no helper here turns them
             * into a boolean.
             */
            @SerializedName(value = "online")
            private int online;

            @SerializedName(value = "outline")
            private int outline;

            public int getAge() {
                return age;
            }

            public Image getAvatar() {
                return avatar;
            }

            public int getGender() {
                return gender;
            }

            public String getNickname() {
                return nickname;
            }

            public String getUid() {
                return uid;
            }
        }
    }
}
