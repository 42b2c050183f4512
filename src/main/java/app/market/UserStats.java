/*
 * Maps a user's counters (focus, fans, collect, footprint and on_sale) as strings, together with
 * the UserInfo block. Values are returned exactly as received, with no conversion to numbers.
 */
package app.market;

import com.google.gson.annotations.SerializedName;

public class UserStats {

    @SerializedName("focus")
    private String focus;

    @SerializedName("fans")
    private String fans;


    @SerializedName("collect")
    private String collect;

    @SerializedName("footprint")
    private String footprint;

    @SerializedName("user_info")
    private UserInfo userInfo;

    @SerializedName("on_sale")
    private String onSale;


    public String getCollect() {
        return collect;
    }

    public String getFans() {
        return fans;
    }

    public String getFocus() {
        return focus;
    }

    public String getFootprint() {
        return footprint;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }


}
