/*
 * A click opens a confirm dialog. Its CancelCallback then posts the order id and routes the reply
 * to ApplyRefundCallback, which reloads the owning RefundControlActivity on success.
 */
package com.product.show.ui.product_and_order_management.refund;

import android.view.View;

import dialogs.DialogHelper;
import client.HttpClient;
import app.http.HttpRequestBuilder;
import callback.ResultCallback;

public class CancelRefundClickListener implements View.OnClickListener {
    public final RefundControlActivity activity;

    public static class CancelCallback implements ResultCallback<String> {
        final CancelRefundClickListener owner;

        public CancelCallback(CancelRefundClickListener owner) {
            this.owner = owner;
        }

        /**
         * Sends the request whatever code or values the dialog reports, since neither argument is
         * read.
         */
        @Override
        public void onResult(int code, String[] values) {
            HttpRequestBuilder request = HttpClient.newRequest();
            request.url = "";
            request.addParam("order_id", this.owner.activity.orderId);
            // Passing this lets ApplyRefundCallback reach owner.activity to refresh the detail
            // screen.
            request.build().execute(new ApplyRefundCallback(this));
        }
    }

    public CancelRefundClickListener(RefundControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DialogHelper.showConfirmDialog(this.activity, "", "", new CancelCallback(this));
    }
}
