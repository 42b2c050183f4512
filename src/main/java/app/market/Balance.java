package app.market;

import com.google.gson.annotations.SerializedName;

/**
 * 用户余额
 */
public class Balance {

    //用户余额
    @SerializedName("balance")
    public String balance;
}
