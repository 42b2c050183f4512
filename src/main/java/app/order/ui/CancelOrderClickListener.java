/*
 * Cancels one order on tap by posting its id to cancelOrder. A code-0 reply triggers a toast and
 * then refreshCallback.onResult(0, resp), which lets the owner refresh. A failure prints its stack
 * trace, and a non-zero code is silent.
 */
package app.order.ui;

import android.view.View;

import callback.ResultCallback;
import app.http.ApiResponse;
import call.Call;
import client.HttpClient;
import app.http.HttpRequestBuilder;
import callback.ResponseCallback;
import app.market.OrderDetail;
import app.pay.AppHelper;

public class CancelOrderClickListener implements View.OnClickListener {

    /**
     * Only the order id is read from item. refreshCallback is called unchecked on success, so a
     * null value would throw there.
     */
    public final OrderDetail.Order item;
    public final ResultCallback refreshCallback;

    public CancelOrderClickListener(OrderDetail.Order item, ResultCallback refreshCallback) {
        super();
        this.item = item;
        this.refreshCallback = refreshCallback;
    }

    @Override
    public void onClick(View v) {
        HttpRequestBuilder request = HttpClient.newRequestBuilder();
        request.url = "https://api.market.example/api/cancelOrder";
        request.addParam("order_id", this.item.getOrderId());
        request.build().enqueue(new ResponseCallback() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (e != null) {

                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(Object data) {
                ApiResponse resp = (ApiResponse) data;

                if (resp.getCode() == 0) {
                    AppHelper.showShortToastGlobal("取消成功");
                    refreshCallback.onResult(0, resp);
                }
            }
        });
    }
}
