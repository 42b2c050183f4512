/*
 * Maps a user profile page: the UserInfo block plus fan and like counts as strings, a photo wall
 * of Images and a relation code.
 */
package app.market;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserDetail {

    @SerializedName("auth")
    private List<?> auth;

    @SerializedName("photo_wall")
    private List<Image> photoWall;

    @SerializedName("fans_count")
    private String fansCount;

    @SerializedName("like_count")
    private String likeCount;

    @SerializedName("relation")
    private int relation;

    @SerializedName("user_info")
    private UserInfo userInfo;

    @SerializedName("position")
    private String position;

    public String getFansCount() {
        return fansCount;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public List<Image> getPhotoWall() {
        return photoWall;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Returns true only when relation is exactly 1. A value of 0 or 2, or a missing key (left at
     * 0), all give false.
     */
    public boolean isFollowed() {
        return relation == 1;
    }
}
