/*
 * Pager of full-screen, center-cropped images. instantiateItem builds an ImageView for a position,
 * adds it to the container, loads the item's resolved URL and wires its click, and destroyItem
 * removes that view again. The caller must set items before paging; itemClickListener is optional
 * and checked only when a click happens.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import app.market.Image;
import app.pay.CollectionUtils;

import callback.ResultCallback;
import contract.MomentContract;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    public List<Image> items;
    public ResultCallback<Object> itemClickListener;
    public MomentContract callback;

    public ImagePagerAdapter(MomentContract callback, int viewType) {
        this.callback = callback;
    }

    //重写destroyItem,这一步可以可以销毁item
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The same view is added and returned, so the identity check in isViewFromObject matches it.
        container.addView(imageView);
        productimage.ImageLoader.Builder builder = productimage.ImageLoader.builder(imageView);
        // In one expression, the builder's target is set to the Image itself and its url to the
        // resolved form of that image's URL.
        builder.url = productimage.ImageLoader.resolveUrl((builder.target = this.items.get(position)).getUrl());
        builder.into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ImagePagerAdapter.this.itemClickListener != null) {
                    // Reports the captured position, the item read from items at click time, and
                    // the clicked view; if items changed in the meantime, the item is whatever now
                    // sits at that index.
                    ImagePagerAdapter.this.itemClickListener.onResult(position, items.get(position), v);
                }
            }
        });
        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return CollectionUtils.size(this.items);
    }


}
