/*
 * Runs the feedback form. onCreate binds the picture grid to content through NodeAdapter, with
 * this activity as its ViewBinder. It also attaches the submit listener and requests the tag list.
 * The picker and remove callbacks edit content directly and then refresh the grid. selectTag
 * records the chosen tag and restyles its chip. onSubmitSuccess builds the final request from the
 * selected tag, the trimmed text and content, and hides the progress on every reply.
 */
package com.product.show.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.GsonBuilder;
import com.live.widget.VariedConstraintLayout;
import com.live.widget.VariedTextView;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.product.show.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.NodeAdapter;
import app.binder.ViewBinder;
import util.DensityUtils;
import app.http.HttpRequestBuilder;
import app.market.Image;
import app.market.Label;
import app.pay.AppHelper;
import app.push.Controllers;
import app.show.callbacks.HelpFeedbackLoadCallback;
import app.show.callbacks.HelpFeedbackSubmitListener;
import base.BaseActivity;
import call.Call;
import callback.ResponseCallback;
import client.HttpClient;
import productimage.GalleryPickerFactory;
import response.ApiResponse;

/**
 * Help and feedback (route action_feedback://): one of the server's feedback tags (chips in a
 * flexbox, the first selected), the text and up to three pictures. 提交 uploads the pictures
 * (HelpFeedbackSubmitListener) and then sends the feedback (onSubmitSuccess).
 */
public class HelpFeedbackActivity extends BaseActivity implements ViewBinder {

    /** The views of activity_help_feedback. */
    public static class Binding {
        public FlexboxLayout tagContainer;
        public EditText contentEdit;
        public RecyclerView imageList;
        public TextView submitButton;
    }

    public Binding binding = new Binding();
    /** Set once the tags arrived; the submit button ignores clicks until then. */
    public boolean dataLoaded = false;
    /**
     * Filled from the tag reply; selectTag indexes into it by chip position.
     */
    public List<Label> tags = new ArrayList<>();
    /**
     * Stays null until selectTag runs; onSubmitSuccess then sends an empty tag_id.
     */
    public Label selectedLabel;
    /** The tag chips, in the order of tags. */
    public List<VariedConstraintLayout> tagViews = new ArrayList<>();
    /** The picked pictures; their url is the storage key once uploaded. */
    public List<Image> content = new ArrayList<>();
    /**
     * Given the content list itself below, so adding or removing pictures only needs a notify.
     */
    public NodeAdapter adapter = new NodeAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_feedback);
        initDefaultTitleBar();
        defaultTitleBar.getTitleView().setText("帮助与反馈");
        binding.tagContainer = findViewById(R.id.tagContainer);
        binding.contentEdit = findViewById(R.id.et_input);
        binding.imageList = findViewById(R.id.image_list);
        binding.submitButton = findViewById(R.id.confirm);

        // Both are set before the adapter is attached, so the first layout already reads content
        // and this binder.
        adapter.items = content;
        adapter.binder = this;
        // Three columns, so up to three pictures fit in one row.
        binding.imageList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.imageList.setAdapter(adapter);
        binding.submitButton.setOnClickListener(new HelpFeedbackSubmitListener(this));
        // The submit listener uploads into the cached user's folder: fetch the user if not cached.
        Controllers.getInstance().getUserController().getUser();

        HttpRequestBuilder request = HttpClient.newRequest();
        request.url = "https://api.service.example/api/feedbackTags";
        // The tag reply goes to HelpFeedbackLoadCallback, which receives the whole activity.
        request.build().enqueue(new HelpFeedbackLoadCallback(this));
    }

    /** Gives the tag at position the selected look and makes it the selected tag. */
    public static void selectTag(HelpFeedbackActivity activity, int position, VariedTextView label,
                                 VariedConstraintLayout layout) {
        // position must be a valid index into tags, or get throws. Only the new tag's flag and
        // look change here; the previous selection is not cleared by this method.
        activity.selectedLabel = activity.tags.get(position);
        activity.selectedLabel.selected = true;
        label.setTextColor(Color.parseColor("#101010"));
        // The chip's shape attributes are edited in place and then applied by refresh: a 1 dp
        // stroke and 16 dp corners converted to pixels, a theme-colored fill and a #101010 stroke
        // matching the text.
        VariedConstraintLayout.ShapeAttributes shape = layout.attributes;
        shape.strokeWidth = DensityUtils.dpToPx(activity, 1);
        shape.backgroundColor = activity.getResources().getColor(R.color.app_theme_color);
        shape.cornerRadius = DensityUtils.dpToPx(activity, 16);
        shape.strokeColor = Color.parseColor("#101010");
        shape.view.refresh();
    }

    public void showProgress() {
        showLoading();
    }

    public void hideProgress() {
        hideLoading();
    }

    /** The pictures are uploaded (or there are none): sends the feedback, then closes. */
    public void onSubmitSuccess() {
        HttpRequestBuilder request = HttpClient.newRequest();
        request.url = "https://api.service.example/api/addFeedback";
        // With no tag selected, tag_id is still sent, as an empty string.
        request.addParam("tag_id", selectedLabel == null ? "" : selectedLabel.getLabelId());
        // The text is trimmed and sent even when it is empty.
        request.addParam("content", binding.contentEdit.getText().toString().trim());
        // Only the Image fields marked with @Expose go into the JSON array; with no pictures this
        // is "[]".
        request.addParam("images", new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(content));
        request.build().enqueue(new ResponseCallback() {
            @Override
            public void onFailure(Call call, Exception e) {
                // A network failure and a nonzero code show the same retry toast and keep the
                // form, so the user can submit again.
                hideProgress();
                AppHelper.showStyledToastGlobal("提交错误，请重试！");
            }

            @Override
            public void onSuccess(Object value) {
                hideProgress();
                ApiResponse response = (ApiResponse) value;
                if (response.getCode() == 0) {
                    AppHelper.showStyledToastGlobal("提交成功，感谢你的反馈");
                    finish();
                } else {
                    AppHelper.showStyledToastGlobal("提交错误，请重试！");
                }
            }
        });
    }

    @Override
    public void openImagePicker() {
        // The limit is what remains of three, e.g. with two pictures already picked only one more
        // can be chosen. Each result becomes an Image from its real path, width and height.
        GalleryPickerFactory.createPicker(this).setMaxSelectNum(3 - content.size())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        for (LocalMedia media : result) {
                            content.add(new Image(media.getRealPath(), media.getWidth(), media.getHeight()));
                        }
                        // One full notify after the whole batch has been added.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    public void removeImage(int position) {
        // position comes from the grid and must be inside content; the whole grid then redraws.
        content.remove(position);
        adapter.notifyDataSetChanged();
    }
}
