/*
 * Screen for composing a moment. onCreate inflates the layout, finds each required view, builds
 * the binding, and wires one shared click listener plus a location handler. The content text,
 * topic id and area code are all written into the single draft object returned by
 * presenter.getData(); release() is called only after the text has been copied in, and back calls
 * clear() before finishing. Adding a topic opens a centred bottom-sheet dialog whose topic list is
 * requested over HTTP; a picked topic stays in the topic row until ClearImageListener removes it.
 * The binding must exist before any click arrives, because the listener compares the clicked view
 * with binding fields.
 */
package com.product.show.ui.release_moment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import base.BaseActivity;

import com.live.widget.VariedConstraintLayout;
import com.live.widget.VariedFrameLayout;
import com.live.widget.VariedTextView;
import com.product.show.widget_view.TopicPickView;

import util.DensityUtils;
import callback.ResultCallback;

import contract.ReleaseMomentContract;
import app.contract.ReleaseMomentView;

import app.push.Controllers;
import app.push.ForwardingCallbackTwo;
import app.push.ProductController;

import databinding.ActivityReleaseMomentBinding;

import dialogbinding.PickDialogBinding;

import dialogs.DialogDismissListener;
import dialogs.DismissCallback;
import dialogs.TopicLoadCallback;

import helper.ViewHelper;

import client.HttpClient;

import app.moment.ImageAdapter;

import java.util.Objects;

import app.market.Topic;

import popup.BottomSheetDialog;

import app.product.presenter.ReleaseMomentPresenter;

import app.http.HttpRequestBuilder;

import productimage.GridSpacingItemDecoration;

/**
 *  发布动态
 */
public class ReleaseMomentActivity extends BaseActivity implements ReleaseMomentView {

    /**
     * Assigned in onCreate only after every required view has been found. The click listeners read
     * it, so it is null until then.
     */
    public ActivityReleaseMomentBinding binding;
    /**
     * Created first in onCreate. The listeners, the location handler and the adapter all work on
     * the draft it returns from getData().
     */
    public ReleaseMomentContract presenter;
    /**
     * Kept if already set when onCreate runs. It is given the presenter before it is attached to
     * the image list.
     */
    public ImageAdapter adapter;
    /**
     * Serves back, release and add topic. It tells them apart by identity comparison with binding
     * fields, so a click from any other view does nothing.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == binding.back) {
              // Draft state is cleared before the screen closes.
              presenter.clear();
                finish();
            }else if (v == (VariedTextView) binding.release){
                /*
                 * 发布
                 */
                presenter.getData().content = binding.contentEdit.getText().toString();
                // The edit text was copied into the draft just above, so release() works with the
                // text present at the time of the click.
                presenter.release();
            } else if (v == binding.addTopic) {
                /*
                 * 添加话题
                 */
                ResultCallback<Topic> callback = new ResultCallback<Topic>() {
                    @Override
                    public void onResult(int code, Topic[] results) {
                        // Only the first topic in the results is used. The row is made visible and
                        // labelled with the topic's name, and its id replaces any earlier pick in
                        // the draft. The delete icon then gets a new ClearImageListener on every
                        // pick.
                        Topic topic = ((Topic[])results)[0];
                        ((VariedConstraintLayout) binding.topicLayout).setVisibility(View.VISIBLE);
                        ((VariedTextView) binding.topicName).setText(topic.getName());
                        presenter.getData().topicId = topic.getTopicId();

                        ((ImageView) binding.topicDelete).setOnClickListener(new ClearImageListener(ReleaseMomentActivity.this));

                    }
                };
                // The dialog is built from a layout resource, and its content view is searched for
                // the three views the pick-dialog binding needs.
                BottomSheetDialog dialog = new BottomSheetDialog<>(ReleaseMomentActivity.this, 2131558566);
                // Gravity is set to centre before show() is called.
                dialog.gravity = Gravity.CENTER;
                View root = dialog.contentView;
                // id always holds the resource id of the view being looked up, so the exception
                // below names the first missing one. For example, if the close view is found but
                // the picker is not, id has already moved on to the picker's id.
                int id = 2131362147;
                VariedTextView close = (VariedTextView) ViewHelper.findView(root, 2131362147);
                if (close != null) {
                    id = 2131363010;
                    TopicPickView topicPickView = (TopicPickView) ViewHelper.findView(root, 2131363010);
                    if (topicPickView != null) {
                        id = 2131363072;
                        VariedConstraintLayout layout = (VariedConstraintLayout) ViewHelper.findView(root, 2131363072);
                        if (layout != null) {
                            PickDialogBinding dialogBinding = new PickDialogBinding((VariedConstraintLayout) root, close,
                                    topicPickView, layout);
                            // The topic list request is queued before the picker gets its
                            // callback. The load callback holds the dialog binding so that loaded
                            // topics can be put into it.
                            ProductController controller = Controllers.getInstance().getProductController();
                            TopicLoadCallback loadCallback = new TopicLoadCallback(dialogBinding);
                            // Throws a NullPointerException here, before any request is built, if
                            // no product controller is returned.
                            Objects.requireNonNull(controller);
                            HttpRequestBuilder builder = HttpClient.newRequest();
                            builder.url = "https://api.store.example/api/getTopicList";
                            builder.build().enqueue(new ForwardingCallbackTwo(controller, loadCallback));
                            ((TopicPickView) dialogBinding.picker).setTopicCallback(new DismissCallback(callback, dialog));
                            ((VariedTextView) dialogBinding.close).setOnClickListener(new DialogDismissListener(dialog));
                            // Shown only after the picker callback and the close button are wired;
                            // the return then skips the missing-view exception.
                            dialog.show();
                            return;
                        }
                    }
                }
                // Reached only when a lookup returned null. The resource name for the id still
                // held goes into the exception message.
                String resourceName = root.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The presenter is created before inflation so that it exists when the adapter is linked
        // later in this method.
        super.onCreate(savedInstanceState);
        presenter = new ReleaseMomentPresenter(this);
        View view = getLayoutInflater().inflate(2131558488, null, false);
        // Each required view is looked up in turn, and id is advanced before each lookup so that a
        // failure still names the view that was not found. The binding is built only when all
        // twelve are present.
        int id = 2131361857;
        TextView textView = (TextView) ViewHelper.findView(view, 2131361857);
        if (textView != null) {
            id = 2131361985;
            TextView back = (TextView) ViewHelper.findView(view, 2131361985);
            if (back != null) {
                id = 2131362123;
                ImageView topicDelete = (ImageView) ViewHelper.findView(view, 2131362123);
                if (topicDelete != null) {
                    id = 2131362383;
                    EditText contentEdit = (EditText) ViewHelper.findView(view, 2131362383);
                    if (contentEdit != null) {
                        id = 2131362386;
                        VariedFrameLayout frameLayout = (VariedFrameLayout) ViewHelper.findView(view, 2131362386);
                        if (frameLayout != null) {
                            id = 2131362469;
                            VariedTextView location = (VariedTextView) ViewHelper.findView(view, 2131362469);
                            if (location != null) {
                                id = 2131362695;
                                RecyclerView imageList = (RecyclerView) ViewHelper.findView(view, 2131362695);
                                if (imageList != null) {
                                    id = 2131362696;
                                    CardView cardView = (CardView) ViewHelper.findView(view, 2131362696);
                                    if (cardView != null) {
                                        id = 2131362747;
                                        VariedTextView release = (VariedTextView) ViewHelper.findView(view, 2131362747);
                                        if (release != null) {
                                            id = 2131362822;
                                            VariedFrameLayout addTopic = (VariedFrameLayout) ViewHelper.findView(view,
                                                    2131362822);
                                            if (addTopic != null) {
                                                id = 2131363008;
                                                VariedConstraintLayout topicLayout = (VariedConstraintLayout) ViewHelper
                                                        .findView(view, 2131363008);
                                                if (topicLayout != null) {
                                                    id = 2131363009;
                                                    VariedTextView topicName = (VariedTextView) ViewHelper.findView(view,
                                                            2131363009);
                                                    if (topicName != null) {
                                                        // The binding is assigned and its root set as the
                                                        // content view in one step. From here on, the click
                                                        // listener can match clicked views against its
                                                        // fields.
                                                        setContentView((binding = new ActivityReleaseMomentBinding(
                                                                (ConstraintLayout) view, textView, back, topicDelete,
                                                                contentEdit, frameLayout, location, imageList, cardView,
                                                                release, addTopic, topicLayout, topicName)).getRoot());
                                                        // After back is wired, the image list gets a
                                                        // vertical staggered grid of three columns, with
                                                        // item spacing of 8 dp converted to pixels for the
                                                        // current screen.
                                                        binding.back.setOnClickListener(clickListener);
                                                        ((RecyclerView) binding.imageList).setLayoutManager(
                                                                new StaggeredGridLayoutManager(3,
                                                                        StaggeredGridLayoutManager.VERTICAL));
                                                        ((RecyclerView) binding.imageList).addItemDecoration(
                                                                new GridSpacingItemDecoration(3,
                                                                        DensityUtils.dp2px(this, 8), false));

                                                        // An adapter that is already present is reused
                                                        // rather than replaced.
                                                        if (adapter==null){
                                                            adapter=new ImageAdapter();
                                                        }

                                                        // The presenter is first stored on the adapter, and
                                                        // that same value is then asked isEdit(). Images are
                                                        // initialised only when not editing, and always
                                                        // before the adapter is attached.
                                                        if (!(adapter.presenter = presenter).isEdit()){
                                                            presenter.initImages();
                                                        }
                                                        ((RecyclerView) binding.imageList).setAdapter(adapter);

                                                        // The shared listener is attached to back, release
                                                        // and add topic; location gets its own handler,
                                                        // which writes the area code into the draft.
                                                        binding.back.setOnClickListener(clickListener);
                                                        ((VariedTextView) binding.release).setOnClickListener(clickListener);
                                                        binding.addTopic.setOnClickListener(clickListener);
                                                        //获取位置信息
                                                        binding.location.setOnClickListener(new MomentLocationListener(this));
                                                        // Returning here skips the missing-view exception
                                                        // below.
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. id still holds that view's resource id, and its name
        // goes into the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }




}
