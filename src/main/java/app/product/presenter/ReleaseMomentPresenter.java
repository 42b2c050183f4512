/*
 * Drives the screen for composing and publishing a moment with text and up to nine images. All
 * state lives in a MomentDraft that refreshImages creates lazily; removeImage, pickImages and
 * publish dereference it, so refreshImages must run first. Publishing shows a loading dialog,
 * uploads the draft's images when there are any, then posts the moment; the activity is finished
 * only when the server returns code 0, and the loading dialog is hidden on every success reply or
 * upload failure. A private preferences file named ReleaseMomentData is opened at construction and
 * can be wiped with clear.
 */
package app.product.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.recyclerview.widget.RecyclerView;

import app.market.Image;
import app.pay.AppHelper;
import app.pay.CollectionUtils;
import app.pay.StringUtils;
import app.push.Controllers;
import app.push.MediaUploader;

import contract.ReleaseMomentContract;
import app.contract.ReleaseMomentView;

import client.HttpClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.product.show.MyApp;
import com.product.show.ui.release_moment.ReleaseMomentActivity;

import app.http.HttpRequestBuilder;
import call.Call;
import app.model.MomentDraft;
import net.callback.ResponseCallback;
import app.http.response.ApiResponse;
import app.picker.PictureResultListener;
import app.moment.ImageAdapter;
import productimage.GalleryPickerFactory;
import logging.Logger2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ReleaseMomentPresenter implements ReleaseMomentContract {
    public ReleaseMomentView view;
    public SharedPreferences prefs;
    public MomentDraft momentDraft = null;

    public ReleaseMomentPresenter(ReleaseMomentView view) {
        this.view = view;
        // Reads the application-wide context, so MyApp.context must be set before this presenter
        // is created.
        prefs = MyApp.context.getSharedPreferences("ReleaseMomentData", Context.MODE_PRIVATE);
    }

    @Override
    public void removeImage(int position) {
        // Only indices below the list size are removed; after removing index 1 from three images,
        // the adapter is told the whole data set changed.
        if (!CollectionUtils.isEmpty(momentDraft.images)) {
            if (position < momentDraft.images.size()) {
                momentDraft.images.remove(position);
                if (view != null) {
                    ReleaseMomentActivity activity = (ReleaseMomentActivity) view;
                    RecyclerView.Adapter adapter = activity.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }

            }
        }
    }

    @Override
    public void publish() {
        // The view is cast to Context for the loading dialog, so it must be an Activity or another
        // Context.
        Controllers.getInstance().getShareController().showLoading((Context) this.view, "发布中...");
        if (CollectionUtils.isEmpty(momentDraft.images)) {
            pushMoment(null);
        } else {
            // Images are uploaded with the current session token; on success the draft's own image
            // list is posted, not the returned upload items.
            Controllers.getInstance().getMediaUploader().uploadMedia(momentDraft.images, 3, 1, Controllers.getInstance()
                    .getUserController().session.getToken(), new MediaUploader.UploadCallback() {

                @Override
                public void onUploadSuccess(List<MediaUploader.UploadItem> list) {
                    Logger2.log("ProductShow", list.toString());
                    Logger2.log("ProductShow", "上传完成");
                    pushMoment(momentDraft.images);
                }

                @Override
                public void onUploadFailed() {
                    AppHelper.showStyledToastGlobal("发布失败请重试");
                    Controllers.getInstance().getShareController().hideLoading();
                }
            });
        }
    }

    @Override
    public void clear() {
        if (prefs != null) {
            // commit writes synchronously, so the preferences are empty when clear returns.
            prefs.edit().clear().commit();
        }
    }

    @Override
    public void pickImages() {
        if (view != null) {
            ReleaseMomentActivity activity = (ReleaseMomentActivity) view;
            Objects.requireNonNull(activity);
            // Limits selection to the free slots, so with 4 images already picked at most 5 more
            // can be chosen.
            GalleryPickerFactory.createPicker(activity).setMaxSelectNum(9 - momentDraft.images.size()).forResult(new PictureResultListener(activity, momentDraft));
        }
    }

    @Override
    public void refreshImages() {
        // Creates the draft on first call; the adapter then shares the draft's image list, so
        // removals made later show after notifyDataSetChanged.
        if (momentDraft == null) {
            momentDraft = new MomentDraft();
        }
        if (view != null) {
            ReleaseMomentActivity activity = (ReleaseMomentActivity) view;
            ImageAdapter adapter = activity.adapter;
            if (adapter != null) {
                adapter.items = momentDraft.images;
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public MomentDraft getMomentDraft() {
        return momentDraft;
    }

    @Override
    public boolean isPublishing() {
        // Always returns false; no publishing state is tracked.
        return false;
    }

    public final void pushMoment(List<Image> list) {
        HashMap<String, String> params = new HashMap<>();

        params.put("content", momentDraft.content);

        // An empty or null list posts type "0" with no resources; otherwise type "1" with the
        // images serialized as JSON.
        if (CollectionUtils.isEmpty(list)) {
            params.put("type", "0");
        } else {
            params.put("type", "1");
            GsonBuilder builder = new GsonBuilder();
            // Only fields marked with Gson's Expose annotation are written into the resources
            // JSON.
            builder.excludeFieldsWithoutExposeAnnotation();
            Gson gson = builder.create();
            params.put("resources", gson.toJson(list));
        }
        // adcode is converted to text by concatenation, and a null title is sent as an empty
        // string.
        params.put("adcode", momentDraft.adCode + "");
        String title = momentDraft.title;
        params.put("title", title != null ? title : "");
        // topic_id is sent only when the draft has a non-empty topic.
        if (!StringUtils.isEmpty(momentDraft.topicId)) {
            params.put("topic_id", momentDraft.topicId);
        }

        HttpRequestBuilder builder = HttpClient.newRequest();
        builder.url = "https://api.market.example/api/pushMoment";
        // 合并到已有参数，没有时直接使用本次参数
        Map<String, String> currentParams = builder.params;
        // Parameters already on the builder are kept, and these values overwrite ones with the
        // same key.
        if (currentParams != null) {
            currentParams.putAll(params);
        } else {
            builder.params = params;
        }
        builder.build().enqueue(new ResponseCallback() {
            @Override
            public void onFailure(Call call, Exception e) {
                // The loading dialog is hidden only when an exception is present.
                if (e != null) {
                    Controllers.getInstance().getShareController().hideLoading();
                }
            }

            @Override
            public void onSuccess(Object response) {
                ApiResponse apiResponse = (ApiResponse) response;
                // The screen closes only on code 0, while the loading dialog is hidden on every
                // success reply so a rejected post leaves the draft open for another try.
                if (apiResponse.getCode() == 0) {
                    if (view != null) {
                        ReleaseMomentActivity activity = (ReleaseMomentActivity) view;
                        activity.finish();
                    }
                }
                Controllers.getInstance().getShareController().hideLoading();
            }
        });
    }
}
