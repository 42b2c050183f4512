package app.show.callbacks;

import android.view.View;

import com.google.gson.Gson;
import com.product.show.ui.activity.EditBackgroundActivity;
import com.product.show.ui.activity.PhotoWallUploadCallback;

import client.HttpClient;
import app.push.Controllers;
import app.http.HttpRequestBuilder;
import app.market.Image;
import app.pay.CollectionUtils;
import app.pay.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Saves the photo wall. Photos that are already stored are posted straight away; if any photo is
 * still local, those go through the upload first.
 */
public class PhotoWallSaveClickListener implements View.OnClickListener {
    public final PhotoWallLoadCallback owner;

    public PhotoWallSaveClickListener(PhotoWallLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        EditBackgroundActivity activity = owner.activity;
        // photos that still carry a local file need uploading first
        List<Image> list = new ArrayList<>();
        int size = activity.photos.size();
        for (int i = 0; i < size; i++) {
            // A non-empty local path marks a photo that has not been uploaded yet.
            if (!StringUtils.isEmpty(activity.photos.get(i).path)) {
                list.add(activity.photos.get(i));
            }
        }
        // Only the local photos are uploaded; the save after the upload posts the full list.
        if (CollectionUtils.isEmpty(list)) {
            HttpRequestBuilder builder = HttpClient.post();
            builder.url = "https://api.store.example/api/updatePhotoWall";
            // The whole wall is sent as JSON, in the same order as activity.photos.
            builder.addParam("photo_wall", new Gson().toJson(activity.photos));
            builder.build().execute(new PhotoWallSaveCallback(activity));
        } else {
            Controllers.getInstance().getMediaUploader().uploadImages(list, 5, 1,
                    Controllers.getInstance().getUserController().account.getId(), new PhotoWallUploadCallback(activity));
        }
    }
}
