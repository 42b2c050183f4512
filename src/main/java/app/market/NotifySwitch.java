/*
 * Gson fills five int switches from the server's fields, and the getters return them unchanged. A
 * field missing from the JSON stays 0, which reads as off.
 */
package app.market;

import com.google.gson.annotations.SerializedName;

/**
 * The user's notification switches as the server keeps them: 1 = on, 0 = off.
 */
public class NotifySwitch {
    /**
     * Values other than 0 and 1 are passed through as they are.
     */
    @SerializedName("like_switch")
    private int likeSwitch;
    @SerializedName("comment_switch")
    private int commentSwitch;
    @SerializedName("follow_switch")
    private int followSwitch;
    @SerializedName("message_switch")
    private int messageSwitch;
    @SerializedName("system_switch")
    private int systemSwitch;

    public int getLikeSwitch() {
        return likeSwitch;
    }

    public int getCommentSwitch() {
        return commentSwitch;
    }

    public int getFollowSwitch() {
        return followSwitch;
    }

    public int getMessageSwitch() {
        return messageSwitch;
    }

    public int getSystemSwitch() {
        return systemSwitch;
    }
}
