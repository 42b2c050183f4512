/*
 * Starts payment for the checkout's order when the pay button is tapped. It posts the order id and
 * the chosen channel to the pay endpoint and hands the reply to WechatPayCallback, which handles
 * every channel.
 */
package app.show.callbacks;

import android.view.View;

import com.product.show.ui.activity.CheckoutActivity;

import client.HttpClient;
import app.http.HttpRequestBuilder;
import app.pay.AppHelper;

public class CheckoutPayClickListener implements View.OnClickListener {
    public final CheckoutActivity activity;

    public CheckoutPayClickListener(CheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // -1 means no channel is chosen yet, so the user gets a toast asking for a payment method
        // and no request goes out.
        if (activity.selectedPayment == -1) {
            AppHelper.showStyledToastGlobal("请选择支付方式");
            return;
        }
        // WechatPayCallback hides the loading state in onResponse, and in onError only when an
        // exception is given.
        activity.showLoading();
        HttpRequestBuilder builder = HttpClient.post();
        builder.url = "https://api.store.example/api/pay";
        builder.addParam("order_id", activity.orderId);
        // The channel is sent as its decimal string; for example, 2 becomes "2".
        builder.addParam("pay_channel", activity.selectedPayment + "");
        builder.build().execute(new WechatPayCallback(activity));
    }
}
