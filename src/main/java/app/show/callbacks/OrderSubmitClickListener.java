/*
 * Submits the new order. It posts the product id, the selected receipt id and the remark text to
 * the create-order endpoint, and OrderCheckoutCallback handles the reply.
 */
package app.show.callbacks;

import android.view.View;

import com.product.show.ui.activity.OrderCreateActivity;

import client.HttpClient;
import app.http.HttpRequestBuilder;

public class OrderSubmitClickListener implements View.OnClickListener {
    public final OrderCreateCallback owner;

    public OrderSubmitClickListener(OrderCreateCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        OrderCreateActivity activity = owner.activity;
        HttpRequestBuilder builder = HttpClient.post();
        builder.url = "https://api.store.example/api/createOrder";
        String productId = activity.productId;
        // A null product id is sent as an empty string.
        builder.addParam("product_id", productId == null ? "" : productId);
        // productDetail and its receipt info must be set, which OrderCreateCallback does before
        // installing this listener. The id is sent in string form, so 15 becomes "15".
        String receiptId = "" + activity.productDetail.getReceiptInfo().getId();
        builder.addParam("receipt_id", receiptId == null ? "" : receiptId);
        String remark = activity.binding.remarkInput.getText().toString();
        builder.addParam("remark", remark != null ? remark : "");
        builder.build().execute(new OrderCheckoutCallback(activity));
    }
}
