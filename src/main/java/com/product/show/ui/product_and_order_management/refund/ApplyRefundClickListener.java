/*
 * Submits a refund application in two stages. The activity's selected images are uploaded first.
 * Only when that upload succeeds is the applyRefund request built from the order id, the typed
 * reason and the images, with its reply handed to ApplyRefundCallback.
 */
package com.product.show.ui.product_and_order_management.refund;

import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import app.push.Controllers;
import app.push.MediaUploader;
import client.HttpClient;
import logging.Logger2;
import app.refund.actions.ApplyRefundCallback;
import app.http.HttpRequestBuilder;
import app.pay.AppHelper;
import app.pay.StringUtils;

import java.util.List;

public class ApplyRefundClickListener implements View.OnClickListener {
    public final ApplyRefundActivity activity;

    public ApplyRefundClickListener(ApplyRefundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The upload arguments 7 and 1 and the current account id are passed through unchanged.
        // The request is sent from inside the success callback, so it never goes out when the
        // upload fails.
        Controllers.getInstance().getMediaUploader().uploadMedia(this.activity.selectedImages, 7, 1, Controllers.getInstance().getUserController().account.getId(), new MediaUploader.UploadCallback() {
            @Override
            public void onUploadSuccess(List<MediaUploader.UploadItem> list) {
                Logger2.debug("ProductShow", list.toString());
                Logger2.debug("ProductShow", "");
                ApplyRefundActivity refundActivity = ApplyRefundClickListener.this.activity;
                // With an empty order id the upload result is only logged and no refund request is
                // sent.
                if (!StringUtils.isEmpty(refundActivity.orderId)) {
                    HttpRequestBuilder request = HttpClient.newRequest();
                    request.url = "https://api.store.example/api/applyRefund";
                    request.addParam("order_id", refundActivity.orderId);
                    String reason = ((EditText) refundActivity.binding.reasonInput).getText().toString();
                    request.addParam("reason", reason == null ? "" : reason);
                    // The images parameter is the Gson JSON of the activity's selectedImages list,
                    // not of the uploaded items passed to this callback.
                    request.addParam("images", new Gson().toJson(refundActivity.selectedImages));
                    request.build().execute(new ApplyRefundCallback(refundActivity));
                }
            }

            @Override
            public void onUploadFailed() {
                AppHelper.showStyledToastGlobal("");
                Controllers.getInstance().getShareController().hideLoading();
            }
        });
    }
}
