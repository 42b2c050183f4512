/*
 * Maps a response that holds just an order's order_id, as an int.
 */
package app.market;

import com.google.gson.annotations.SerializedName;

public class OrderRef {
    @SerializedName(value = "order_id")
    private int orderId;

    public int getOrderId() {
        return orderId;
    }
}
