/*
 * Posts a negotiation message. A click shows the activity's loading state and uploads the selected
 * images. After a successful upload it sends the order id, the typed content and the images to
 * addNegotiate, and NegotiationMessageCallback handles the reply.
 */
package com.product.show.ui.product_and_order_management.refund;

import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import app.push.Controllers;
import app.push.MediaUploader;
import client.HttpClient;
import logging.Logger2;
import app.refund.actions.NegotiationMessageCallback;
import app.http.HttpRequestBuilder;
import app.pay.AppHelper;
import app.pay.StringUtils;

import java.util.List;

public class NegotiateClickListener implements View.OnClickListener {
    public final NegotiationMessageActivity activity;

    public NegotiateClickListener(NegotiationMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Loading is shown before the upload starts. The failure path below hides it, while the
        // success path in this class does not.
        this.activity.showLoading();
        Controllers.getInstance().getMediaUploader().uploadMedia(this.activity.selectedImages, 7, 1, Controllers.getInstance().getUserController().account.getId(), new MediaUploader.UploadCallback() {
            @Override
            public void onUploadSuccess(List<MediaUploader.UploadItem> list) {
                Logger2.debug("ProductShow", list.toString());
                Logger2.debug("ProductShow", "");
                NegotiationMessageActivity messageActivity = NegotiateClickListener.this.activity;
                // If the order id is empty, nothing is sent after the upload.
                if (!StringUtils.isEmpty(messageActivity.orderId)) {
                    HttpRequestBuilder request = HttpClient.newRequest();
                    request.url = "https://api.store.example/api/addNegotiate";
                    request.addParam("order_id", messageActivity.orderId);
                    String content = ((EditText) messageActivity.binding.contentInput).getText().toString();
                    request.addParam("content", content == null ? "" : content);
                    // Serializes the activity's selectedImages list with Gson, not the uploaded
                    // items received as list.
                    request.addParam("images", new Gson().toJson(messageActivity.selectedImages));
                    request.build().execute(new NegotiationMessageCallback(messageActivity));
                }
            }

            @Override
            public void onUploadFailed() {
                // Both the activity's loading and the share controller's loading are hidden, so no
                // indicator stays up after a failed upload.
                NegotiateClickListener.this.activity.hideLoading();
                AppHelper.showStyledToastGlobal("");
                Controllers.getInstance().getShareController().hideLoading();
            }
        });
    }
}
