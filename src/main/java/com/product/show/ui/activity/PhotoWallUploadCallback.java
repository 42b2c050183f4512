/*
 * Handles the end of a photo wall upload for EditBackgroundActivity. When every new image has
 * uploaded, each one's local path is cleared, and the activity's whole photo list is sent to the
 * server as JSON, with PhotoWallSaveCallback handling the reply. A failed upload only shows a
 * toast and saves nothing.
 */
package com.product.show.ui.activity;

import com.google.gson.Gson;

import java.util.List;

import client.HttpClient;
import app.http.HttpRequestBuilder;
import app.pay.AppHelper;
import app.push.MediaUploader;
import app.show.callbacks.PhotoWallSaveCallback;

/**
 * The photo wall's new images are uploaded: each now carries its storage key and counts as stored
 * (no local path), and the whole wall is saved.
 */
public class PhotoWallUploadCallback implements MediaUploader.UploadCallback {
    /**
     * Source of the photo list that is saved, and the screen the save callback reports to.
     */
    public final EditBackgroundActivity activity;

    public PhotoWallUploadCallback(EditBackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUploadSuccess(List<MediaUploader.UploadItem> items) {
        for (MediaUploader.UploadItem item : items) {
            // Clearing the path before serializing means the saved JSON carries no local path for
            // these images, because Gson leaves out null fields by default.
            item.media.path = null;
        }
        HttpRequestBuilder builder = HttpClient.post();
        builder.url = "https://api.store.example/api/updatePhotoWall";
        // Sends the whole list, including photos already stored earlier, not just the new uploads.
        builder.addParam("photo_wall", new Gson().toJson(activity.photos));
        builder.build().execute(new PhotoWallSaveCallback(activity));
    }

    @Override
    public void onUploadFailed() {
        // Saves nothing and leaves the local paths as they were.
        AppHelper.showShortToastGlobal("上传失败");
    }
}
