/*
 * Gson maps one notice page onto this class: the list of notices and a page_info string, both read
 * back through getters only.
 */
package app.market;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of the push centre's notices (noticeList), newest first.
 */
public class NoticePage {
    @SerializedName("list")
    private List<Notice> notices;

    /**
     * page_info is kept as an opaque string from the server and is not parsed here.
     */
    @SerializedName("page_info")
    private String pageInfo;

    public List<Notice> getNotices() {
        return notices;
    }

    public String getPageInfo() {
        return pageInfo;
    }

    /** What a user did that concerns me, and the route of what it is about. */
    public static class Notice {
        @SerializedName("notice_id")
        private String noticeId;

        //做这件事的用户
        @SerializedName("user")
        private UserPage.User user;

        @SerializedName("content")
        private String content;

        //点开通知打开的路由：用户主页、宝贝、订单
        @SerializedName("action")
        private String action;

        //时间，秒
        @SerializedName("time")
        private long time;

        /**
         * Gson leaves fields that are absent from the JSON null, so user may be null.
         */
        public UserPage.User getUser() {
            return user;
        }

        public String getContent() {
            return content;
        }

        public String getAction() {
            return action;
        }

        public long getTime() {
            // The value is in seconds, so it must be multiplied by 1000 before it goes to Java
            // APIs that take milliseconds.
            return time;
        }
    }
}
