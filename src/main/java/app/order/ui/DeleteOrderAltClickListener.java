/*
 * Deletes one order when tapped. It posts the order id to the delOrder endpoint; on a code-0 reply
 * it shows a toast and calls refreshCallback with 0 and the response so the owner can reload. A
 * failure only prints its stack trace, and a non-zero code gives no feedback.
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

public class DeleteOrderAltClickListener implements View.OnClickListener {

    /**
     * item supplies only the order id. refreshCallback must be non-null, because onSuccess calls
     * it without a check.
     */
    public final OrderDetail.Order item;
    public final ResultCallback refreshCallback;

    public DeleteOrderAltClickListener(OrderDetail.Order item, ResultCallback refreshCallback) {
        super();
        this.item = item;
        this.refreshCallback = refreshCallback;
    }

    @Override
    public void onClick(View v) {
        HttpRequestBuilder request = HttpClient.newRequestBuilder();
        request.url = "https://api.market.example/api/delOrder";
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
                    AppHelper.showShortToastGlobal("删除成功");
                    refreshCallback.onResult(0, resp);
                }
            }
        });
    }
}
