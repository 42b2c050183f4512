/*
 * Loads the photo wall for the background editor. It stores the photo list on the activity and
 * refreshes the adapter if one exists. Only then does it wire the save button to
 * PhotoWallSaveClickListener, which reads activity.photos.
 */
package app.show.callbacks;

import com.product.show.ui.activity.EditBackgroundActivity;

import app.adapter.LimitedNodeAdapter;
import call.Call;
import callback.ResponseCallback;
import app.market.Image;
import response.ApiResponse;

import java.util.List;

public class PhotoWallLoadCallback extends ResponseCallback {
    public final EditBackgroundActivity activity;

    public PhotoWallLoadCallback(EditBackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception exception) {
        // Loading is hidden only when an exception is passed.
        if (exception != null) {
            activity.hideLoading();
            exception.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object result) {
        ApiResponse<List<Image>> response = (ApiResponse<List<Image>>) result;
        // Loading ends on every reply, whatever the code.
        activity.hideLoading();
        if (response.getCode() == 0) {

            activity.photos = response.getData();

            LimitedNodeAdapter adapter = activity.adapter;
            // The adapter gets the new list and redraws. A null adapter skips the refresh, but the
            // photos are still stored.
            if (adapter != null) {
                adapter.items = activity.photos;
                adapter.notifyDataSetChanged();
            }
            activity.binding.saveButton.setOnClickListener(new
                    PhotoWallSaveClickListener(this));
        }
    }
}
