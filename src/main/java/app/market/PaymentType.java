/*
 * Maps one payment option from JSON: a type string and the is_pay flag as a boolean, false when
 * absent.
 */
package app.market;

import com.google.gson.annotations.SerializedName;

public class PaymentType {
    @SerializedName("type")
    private String type;
    @SerializedName("is_pay")
    private boolean isPay;

    public String getType() {
        return type;
    }

    public boolean isPay() {
        return isPay;
    }
}
