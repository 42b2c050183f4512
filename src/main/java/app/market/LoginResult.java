/*
 * Maps a login response into the user's profile (user_info) and the session block (login), both
 * read through getters.
 */
package app.market;

import com.google.gson.annotations.SerializedName;

public class LoginResult {

    @SerializedName("user_info")
    private UserInfo userInfo;

    @SerializedName("login")
    private LoginSession login;

    public LoginSession getLogin() {
        return login;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

}
