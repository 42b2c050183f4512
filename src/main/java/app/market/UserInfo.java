/*
 * Maps a user profile block that login, product, profile and stats responses all embed. Every
 * field, even gender, age, levels and status, is kept as a string, so callers compare text rather
 * than numbers. isOnline is the only derived value.
 */
package app.market;

import com.google.gson.annotations.SerializedName;

public class UserInfo {

    //用户Uid
    @SerializedName("uid")
    private String uid;

    //用户昵称
    @SerializedName("nickname")
    private String nickname;

    /**
     * avatar is an Image, so Gson reads url, width and height from the nested avatar object.
     */
    @SerializedName("avatar")
    private Image avatar;

    //用户生日
    @SerializedName("birthday")
    private String birthday;

    @SerializedName("position")
    private String position;

    @SerializedName("signature")
    private String signature;

    @SerializedName("gender")
    private String gender;

    //是否是商家: 0否, 1是
    @SerializedName("is_role")
    private String role;

    //实名状态: 0未实名, 1已实名, 2已拒绝, 3已提交
    @SerializedName("is_auth")
    private String auth;

    @SerializedName("age")
    private String age;


    @SerializedName("shop_level")
    private String shopLevel;

    //财富等级
    @SerializedName("wealth_level")
    private String wealthLevel;

    //魅力等级
    @SerializedName("charm_level")
    private String charmLevel;

    @SerializedName("shop_level_icon")
    private String shopLevelIcon;

    @SerializedName("wealth_level_icon")
    private String wealthLevelIcon;

    @SerializedName("charm_level_icon")
    private String charmLevelIcon;


    @SerializedName("invite_code")
    private String inviteCode;


    //状态: 0正常, 1封号, 2注销, 3冻结
    @SerializedName("status")
    private String status;

    //注册时间
    @SerializedName("created_at")
    private String createdAt;


    /**
     * online is a string here but an int in UserPage.User and MomentPage.Moment.Author, so the
     * same key needs a different check in each class.
     */
    @SerializedName(value = "online")
    private String online;

    @SerializedName(value = "outline")
    private String outline;


    public Image getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getGender() {
        return gender;
    }


    public String getRole() {
        return role;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOutline() {
        return outline;
    }

    public String getPosition() {
        return position;
    }

    public String getSignature() {
        return signature;
    }

    public String getUid() {
        return uid;
    }

    /** Same as getUid (the product detail page's name). */
    public String getUserId() { return uid; }

    /**
     * Treats a null online value as empty so that equals cannot throw. "1" gives true, while "0",
     * "" or null give false.
     */
    public boolean isOnline() {
        String status = online;
        if (status == null) status = "";
        return status.equals("1");
    }

}
