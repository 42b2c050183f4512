/*
 * Builds a two-picker label editor. The upper picker starts either from labels handed in through
 * the intent or from a fetch of my labels. The lower picker is always filled by a request for the
 * full list, whose reply goes to EditLabelLoadCallback. When both requests run, they run in
 * parallel and may arrive in either order. The title bar's right button is kept in confirmButton
 * without a listener here.
 */
package com.product.show.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.product.show.R;
import com.product.show.widget_view.LabelPickView;

import java.util.ArrayList;
import java.util.List;

import app.http.HttpRequestBuilder;
import app.market.Label;
import app.show.callbacks.EditLabelLoadCallback;
import base.BaseActivity;
import call.Call;
import callback.ResponseCallback;
import client.HttpClient;
import response.ApiResponse;

/**
 * Edits the labels shown as home tabs (route action_edit_label://, or LabelFragment's edit icon
 * with extra "data" = Bundle{ParcelableArrayList "data" = my labels}). The upper picker holds my
 * labels (a tap removes one), the lower one every label (a tap adds it to mine). 保存 saves them
 * and closes with RESULT_OK; the caller reloads its labels on any result.
 */
public class EditLabelActivity extends BaseActivity {

    /** The views of activity_edit_label. */
    public static class Binding {
        /** My labels, in remove mode. */
        public LabelPickView labelPicker;
        /** Every label, in add mode. */
        public LabelPickView labelPickView;
    }

    /** The title bar's right button (保存); wired once the label list has arrived. */
    public static class ConfirmButton {
        /**
         * The title bar's right TextView; getView hands it out as a plain View.
         */
        public final TextView view;

        public ConfirmButton(TextView view) {
            this.view = view;
        }

        public View getView() {
            return view;
        }
    }

    /**
     * Created with the activity, so its fields exist before onCreate fills them;
     * EditLabelConfirmListener reads the upper picker through it.
     */
    public Binding binding = new Binding();
    public ConfirmButton confirmButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_label);
        initDefaultTitleBar();
        defaultTitleBar.getTitleView().setText("编辑标签");
        TextView rightButton = defaultTitleBar.binding.rightButton;
        rightButton.setText("保存");
        rightButton.setVisibility(View.VISIBLE);
        confirmButton = new ConfirmButton(rightButton);

        binding.labelPicker = findViewById(R.id.my_labels);
        binding.labelPicker.setAddSelector(false);
        binding.labelPickView = findViewById(R.id.all_labels);
        binding.labelPickView.setAddSelector(true);

        // Opened from LabelFragment the current labels come along; opened by route they are fetched.
        Bundle data = getIntent().getBundleExtra("data");
        // A missing bundle and a bundle without the "data" list both lead to the fetch below; an
        // empty list counts as present and is shown as it is.
        ArrayList<Label> labels = data == null ? null : data.<Label>getParcelableArrayList("data");
        if (labels != null) {
            // Copied into a new ArrayList, so the picker does not hold the same list object as the
            // intent's bundle.
            binding.labelPicker.setLabelModels(new ArrayList<>(labels));
        } else {
            loadMyLabels();
        }

        HttpRequestBuilder request = HttpClient.newRequest();
        request.url = "https://api.store.example/api/labelList";
        // Requested whichever branch ran above, so the all-labels picker fills even when my labels
        // came from the intent.
        request.build().enqueue(new EditLabelLoadCallback(this));
    }

    /**
     * Fetches my current labels into the upper picker when none were passed in; a failure is only
     * printed, leaving the picker as it was.
     */
    public void loadMyLabels() {
        HttpRequestBuilder request = HttpClient.newRequest();
        request.url = "https://api.mall.example/api/myLabel";
        request.build().enqueue(new ResponseCallback() {
            @Override
            public void onFailure(Call call, Exception e) {
                if (e != null) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(Object obj) {
                ApiResponse response = (ApiResponse) obj;
                // A nonzero code is ignored, and so is a reply that arrives after the screen
                // started finishing.
                if (response.getCode() == 0 && !isFinishing()) {
                    // The reply data is cast unchecked to a list of Label and copied before it
                    // replaces the picker's models.
                    binding.labelPicker.setLabelModels(new ArrayList<>((List<Label>) response.getData()));
                }
            }
        });
    }
}
