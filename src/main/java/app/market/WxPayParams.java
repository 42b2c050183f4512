/*
 * Maps a set of payment request parameters from JSON, one String per key, with getters only.
 */
package app.market;

import com.google.gson.annotations.SerializedName;

public class WxPayParams {
    @SerializedName("appid")
    private String appid;
    @SerializedName("partnerid")
    private String partnerId;
    @SerializedName("prepayid")
    private String prepayId;
    @SerializedName("timestamp")
    private String timestamp;
    @SerializedName("noncestr")
    private String nonceStr;
    @SerializedName("package")
    private String packageValue;
    @SerializedName("sign")
    private String sign;

    public String getAppId() {
        return appid;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Second name for getTimestamp, reading the same field.
     */
    public String getTimeStamp() {
        return timestamp;
    }
}
