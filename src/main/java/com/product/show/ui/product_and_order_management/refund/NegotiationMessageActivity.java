/*
 * Lets the user leave a message with up to three images attached. onCreate reads order_id from the
 * intent and binds the required views into a NegotiationMessageBinding. It then sets up a
 * three-column image grid whose NodeAdapter displays selectedImages, and wires the send button to
 * NegotiateClickListener. As ViewBinder, the activity gives the adapter openImagePicker and
 * removeImage; both change selectedImages and then refresh the grid.
 */
package com.product.show.ui.product_and_order_management.refund;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.adapter.NodeAdapter;
import base.BaseActivity;
import com.live.widget.VariedFrameLayout;
import com.live.widget.VariedTextView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import util.DensityUtils;
import app.binder.ViewBinder;
import app.market.Image;
import productimage.GridSpacingItemDecoration;
import productimage.GlideImageEngine;
import productimage.SandboxUriTransformEngine;
import refundbinding.NegotiationMessageBinding;
import titlebar.TitleBar;
import titlebinding.TitleLayoutBinding;
import app.pay.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class NegotiationMessageActivity extends BaseActivity implements ViewBinder {

    /**
     * Assigned only when every required view is found in onCreate.
     */
    public NegotiationMessageBinding binding;
    public TitleBar titleBar;
    public String orderId;

    /**
     * Created in onCreate unless already set; its binder and items are set there as well.
     */
    public NodeAdapter adapter;

    // 用于存储已选择的图片
    public List<Image> selectedImages = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Null when the launching intent carries no order_id extra.
        orderId = getIntent().getStringExtra("order_id");

        Context context = this;
        // Inflated without a parent; it becomes the content only after all lookups succeed.
        View view = getLayoutInflater().inflate(2131558479, null, false);
        // 依次查找布局中的子视图，缺少任何一个都会抛出异常
        int missingId = 2131361856;
        View titleView = CollectionUtils.findChildViewById(view, 2131361856);
        if (titleView != null) {
            TitleLayoutBinding titleBinding = TitleLayoutBinding.bind(titleView);
            // missingId is updated before each lookup, so the throw at the end names the view that
            // was absent.
            missingId = 2131362383;
            EditText inputText = (EditText) CollectionUtils.findChildViewById(view, 2131362383);
            if (inputText != null) {
                missingId = 2131362386;
                VariedFrameLayout inputFrame = (VariedFrameLayout) CollectionUtils.findChildViewById(view, 2131362386);
                if (inputFrame != null) {
                    missingId = 2131362731;
                    RecyclerView imageList = (RecyclerView) CollectionUtils.findChildViewById(view, 2131362731);
                    if (imageList != null) {
                        missingId = 2131362732;
                        CardView imageCard = (CardView) CollectionUtils.findChildViewById(view, 2131362732);
                        if (imageCard != null) {
                            missingId = 2131362759;
                            VariedTextView confirmButton = (VariedTextView) CollectionUtils.findChildViewById(view, 2131362759);
                            if (confirmButton != null) {
                                missingId = 2131362948;
                                TextView labelView = (TextView) CollectionUtils.findChildViewById(view, 2131362948);
                                if (labelView != null) {
                                    missingId = 2131362978;
                                    TextView tipView = (TextView) CollectionUtils.findChildViewById(view, 2131362978);
                                    if (tipView != null) {
                                        // The inflated root must be a ConstraintLayout for this
                                        // cast to succeed.
                                        binding = new NegotiationMessageBinding((ConstraintLayout) view, titleBinding, inputText,
                                                inputFrame, imageList, imageCard, confirmButton, labelView, tipView);
                                        setContentView(binding.getRoot());


                                        titleBar = new TitleBar(this);
                                        titleBar.attach(this);
                                        titleBar.getTitleView().setText("留言");

                                        // 上传的图片列表
                                        ((RecyclerView)binding.imageList).setLayoutManager(new StaggeredGridLayoutManager(3, OrientationHelper.VERTICAL));
                                        ((RecyclerView)binding.imageList).addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dpToPx(context, 8), false));
                                        // A fresh activity has no adapter yet, so one is created;
                                        // an existing adapter is kept.
                                        if (this.adapter == null){
                                            // 在onCreate()中初始化
                                            this.adapter = new NodeAdapter();
                                        }
                                        // The binder gets this activity, so picking and removing
                                        // go through the ViewBinder methods below.
                                        this.adapter.binder = this;
                                        // The adapter holds this very list object, not a copy;
                                        // later adds and removes show after notifyDataSetChanged.
                                        this.adapter.items = selectedImages;
                                        ((RecyclerView)binding.imageList).setAdapter(adapter);

                                        // 点击发送留言
                                        binding.sendButton.setOnClickListener(new NegotiateClickListener(this));
                                        // Returning here skips the missing-view exception below.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the stored id of the absent view to its resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }




    /**
     * Images only, capped at 3 minus CollectionUtils.safeSize(selectedImages); for example, one
     * image already chosen leaves room for two more.
     */
    @Override
    public void openImagePicker() {
        // 配置选择器
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.getInstance())
                .setMaxSelectNum(3 - CollectionUtils.safeSize(selectedImages)) // 最大选择数量
                .setSandboxFileEngine(new SandboxUriTransformEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // 处理选择结果
                        if (CollectionUtils.isListEmpty(result)){
                            // A pick that CollectionUtils.isListEmpty reports empty changes
                            // nothing.
                            return;
                        }
                        int count = result.size();
                        for (int x = 0; x < count; x += 1){
                            LocalMedia res = result.get(x);
                            // Each Image takes the file's sandbox path, width and height, where
                            // ApplyRefundActivity uses getRealPath instead.
                            Image image = new Image<>(
                                    res.getSandboxPath(),
                                    res.getWidth(),
                                    res.getHeight()
                            );
                            // New picks go after earlier ones, so the grid keeps the order in
                            // which images were chosen.
                            selectedImages.add(image);
                        }
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }

                    }

                    // Cancelling leaves the list and the grid as they were.
                    @Override
                    public void onCancel() {
                        // 取消选择
                    }
                });
    }

    /**
     * The index must lie from 0 to size-1, or List.remove throws IndexOutOfBoundsException.
     */
    @Override
    public void removeImage(int position) {
        selectedImages.remove(position);
        if (this.adapter != null){
            // A full redraw, so items after the removed one show one index earlier.
            this.adapter.notifyDataSetChanged();
        }
    }
}
