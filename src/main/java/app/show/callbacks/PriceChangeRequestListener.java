/*
 * On result code 0, sends a change-price request with the order id and the first entered value.
 * The reply goes to PriceChangeCallback, which receives this listener and the same values.
 */
package app.show.callbacks;

import client.HttpClient;
import callback.ResultCallback;
import app.http.HttpRequestBuilder;
import app.market.OrderDetail;
import com.product.show.ui.activity.OrderDetailsPreviewActivity;

public class PriceChangeRequestListener implements ResultCallback<Integer> {

    public final OrderDetailsPreviewActivity activity;
    public final OrderDetail.Order orderRef;
    public final OrderDetail order;

    public PriceChangeRequestListener(OrderDetailsPreviewActivity activity, OrderDetail.Order item, OrderDetail orderDetail) {
        this.activity = activity;
        this.orderRef = item;
        this.order = orderDetail;
    }

    @Override
    public void onResult(int resultCode, Integer[] values) {
        if (resultCode == 0) {
            HttpRequestBuilder builder = HttpClient.newRequest();
            builder.url = "https://api.market.example/api/changeOrderPrice";
            builder.addParam("order_id", orderRef.getOrderId() + "");
            // Only values[0] is sent, as a decimal string, so 2500 becomes "2500". An empty array
            // throws.
            builder.addParam("price", values[0] + "");
            builder.build().enqueue(new PriceChangeCallback(this, values));
        }
    }
}
