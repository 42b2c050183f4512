/*
 * Sends the ship-order request when a result with code 1 arrives, unlike the code 0 checks in the
 * other listeners. The request carries the activity's order id, the type given at construction,
 * the typed express number and the selected express company. The reply goes to
 * ShipSuccessCallback.
 */
package app.show.callbacks;

import android.widget.EditText;

import client.HttpClient;
import callback.ResultCallback;
import app.http.HttpRequestBuilder;
import com.product.show.ui.activity.ShippingActivity;

public class ShipRequestListener implements ResultCallback<String> {

    public final ShippingActivity activity;
    public final int type;
    public ShipRequestListener(ShippingActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onResult(int resultCode, String[] values) {
        if (resultCode == 1) {
            HttpRequestBuilder builder = HttpClient.newRequest();
            builder.url = "https://api.market.example/api/toShip";
            builder.addParam("order_id", this.activity.orderId);
            builder.addParam("type", this.type + "");
            String number = ((EditText) activity.binding.expressNumberInput).getText().toString();
            builder.addParam("express_number", number != null ? number : "");
            // selectedExpress must already be set on the activity when this runs.
            builder.addParam("express_company", activity.selectedExpress.getCompany());
            builder.build().enqueue(new ShipSuccessCallback(this));
        }
    }
}
