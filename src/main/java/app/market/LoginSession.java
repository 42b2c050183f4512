package app.market;

import com.google.gson.annotations.SerializedName;

/**
 * Session data from login. secret and is_role are parsed but have no getters.
 */
public class LoginSession {

    @SerializedName("token")
    private String token;

    @SerializedName("uid")
    private String uid;

    @SerializedName("secret")
    private String secret;

    @SerializedName("user_sign")
    private String userSign;

    @SerializedName("is_role")
    private int role;

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    /** The uid, under the name the upload callers read (as the upload folder). */
    public String getId() {
        return uid;
    }

    public String getUserSign() {
        return userSign;
    }

}
