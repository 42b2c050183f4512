/*
 * Banner adapter that shows each Image as a full-size, center-cropped ImageView. onCreateHolder
 * builds the view and wraps it in BannerViewHolder; onBindView loads the image's URL into it and
 * attaches a BannerClickListener carrying the adapter, position and item.
 */
package app.ui;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.market.Image;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter {

    public BannerImageAdapter(List datas) {
        super(datas);
    }

    @Override
    public void onBindView(Object holder, Object data, final int position, final int size) {
        // Both casts rely on holders coming from onCreateHolder and on data entries being Image
        // objects; any other type throws ClassCastException.
        BannerViewHolder viewHolder = (BannerViewHolder) holder;
        Image value = (Image) data;
        productimage.ImageLoader.Builder builder = productimage.ImageLoader.builder(viewHolder.imageView);
        builder.setUrl(value.getUrl());
        builder.into(viewHolder.imageView);
        // A new listener is set on every bind, replacing the one left from the holder's previous
        // use.
        viewHolder.imageView.setOnClickListener(new BannerClickListener(this, position, value));
    }

    @Override
    public Object onCreateHolder(ViewGroup parent, int viewType1) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
