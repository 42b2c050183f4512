/*
 * Edits my photo wall as a 3-column grid of at most MAX_PHOTOS images. photos is the single list
 * behind the adapter: the load callback, the picker results and removals all change it, followed
 * by notifyDataSetChanged. The activity is the adapter's binder, and the adapter calls back
 * openImagePicker and removeImage. The gallery limit is whatever space is left, and onResult
 * checks the limit again before adding.
 */
package com.product.show.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.widget.VariedTextView;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.product.show.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.LimitedNodeAdapter;
import app.binder.ViewBinder;
import app.http.HttpRequestBuilder;
import app.market.Image;
import app.show.callbacks.PhotoWallLoadCallback;
import base.BaseActivity;
import client.HttpClient;
import productimage.GalleryPickerFactory;

/**
 * My photo wall (route action_edit_background://, from Settings), the banner of my user home: up
 * to 9 images, added through the gallery and removed by their delete mark. 保存 is wired by
 * PhotoWallLoadCallback once the wall has loaded; PhotoWallSaveClickListener uploads new images
 * first, then saves the wall.
 */
public class EditBackgroundActivity extends BaseActivity implements ViewBinder, OnResultCallbackListener<LocalMedia> {
    /**
     * The cap used both for the picker's selection limit and when adding picked images.
     */
    public static final int MAX_PHOTOS = 9;

    /** The views of activity_edit_background. */
    public static class Binding {
        public RecyclerView imageList;
        /** The title bar's 保存. */
        public VariedTextView saveButton;
    }

    public Binding binding = new Binding();
    /** The wall: stored images, and picked ones whose path is still a local file. */
    public List<Image> photos = new ArrayList<>();
    public LimitedNodeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_background);
        initDefaultTitleBar();
        defaultTitleBar.getTitleView().setText("照片墙");
        // The title bar's right button must be a VariedTextView here, or this cast throws
        // ClassCastException.
        binding.saveButton = (VariedTextView) defaultTitleBar.binding.rightButton;
        binding.saveButton.setText("保存");
        binding.saveButton.setVisibility(View.VISIBLE);
        binding.imageList = findViewById(R.id.backgroundImageList);
        binding.imageList.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new LimitedNodeAdapter();
        adapter.binder = this;
        // The adapter holds this same list, so a change to photos appears after the next notify
        // with no copying.
        adapter.items = photos;
        binding.imageList.setAdapter(adapter);

        showLoading();
        HttpRequestBuilder request = HttpClient.newRequest();
        request.url = "https://api.store.example/api/photoWall";
        request.build().enqueue(new PhotoWallLoadCallback(this));
    }

    @Override
    public void openImagePicker() {
        // Allows only the remaining places. For example, 6 photos on the wall lets 3 more be
        // picked.
        GalleryPickerFactory.createPicker(this).setMaxSelectNum(MAX_PHOTOS - photos.size()).forResult(this);
    }

    @Override
    public void removeImage(int position) {
        // position is the adapter position, which equals the index in photos because the adapter
        // shows that list directly.
        photos.remove(position);
        adapter.notifyDataSetChanged();
    }

    /** Picked images join the wall as local files, uploaded on save. */
    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        if (result == null) {
            return;
        }
        for (LocalMedia media : result) {
            // Checked per item, so any picks past the ninth image are dropped rather than added.
            if (photos.size() < MAX_PHOTOS) {
                photos.add(new Image(media.getRealPath(), media.getWidth(), media.getHeight()));
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCancel() {
        // 取消选择
    }
}
