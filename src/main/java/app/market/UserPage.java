/*
 * Maps one page of a user list into User entries under list and an opaque page_info string with no
 * setter. Each User uses ints for gender, role, auth, levels, status and the online flags, unlike
 * UserInfo's strings. setFocus lets a screen change the focus flag in memory without reloading the
 * page.
 */
package app.market;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserPage {
    @SerializedName("list")
    private List<User> userList;

    @SerializedName("page_info")
    private String pageInfo;

    public List<User> getUsers() {
        return userList;
    }

    public String getPageInfo() {
        return pageInfo;
    }

    /**
     * Getters cover avatar, focus, nickname, signature and uid; the remaining profile fields are
     * kept as Gson fills them, and absent int keys read as 0.
     */
    public static class User {

        //用户Uid
        @SerializedName("uid")
        private String uid;

        //用户昵称
        @SerializedName("nickname")
        private String nickname;

        @SerializedName("avatar")
        private Image avatar;


        @SerializedName("position")
        private String position;

        @SerializedName("signature")
        private String signature;


        //性别: 0女, 1男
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

        @SerializedName("birthday")
        private String birthday;


        @SerializedName("shop_level")
        private int shopLevel;

        //财富等级
        @SerializedName("wealth_level")
        private int wealthLevel;

        //魅力等级
        @SerializedName("charm_level")
        private int charmLevel;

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
        private int status;

        //注册时间
        @SerializedName("created_at")
        private int createdAt;


        @SerializedName(value = "online")
        private int online;

        @SerializedName(value = "outline")
        private int outline;

        /**
         * is_focus is an int flag: getFocus returns it raw and setFocus overwrites it. Which
         * values mean followed is set by the server and by callers, not here.
         */
        @SerializedName("is_focus")
        private int focus;

        public Image getAvatar() {
            return avatar;
        }

        public int getFocus() {
            return focus;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSignature() {
            return signature;
        }


        public String getUid() {
            return uid;
        }

        public void setFocus(int focus) {
            this.focus = focus;
        }
    }
}
