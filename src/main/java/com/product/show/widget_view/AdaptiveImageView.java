/*
 * Round image view that loads an Image model's URL through ImageLoader at low resolution and shows
 * a placeholder drawable meanwhile.
 */
package com.product.show.widget_view;

import android.content.Context;
import android.util.AttributeSet;

import app.market.Image;

import com.live.widget.RoundImageView;
import com.product.show.R;

import productimage.ImageLoader;

public class AdaptiveImageView extends RoundImageView {
    public AdaptiveImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /** Same as loadImage (the product detail rows' name). */
    public void setUrl(Image imageModel) { loadImage(imageModel); }

    /**
     * Each call builds a fresh load request aimed at this view.
     */
    public void loadImage(Image imageModel) {

        ImageLoader.Builder builder = ImageLoader.builder(this);
        builder.setUrl(imageModel.getUrl());
        builder.useLowResolution();
        builder.placeholder = R.drawable.public_turn_wxsz;

        builder.into(this);
    }
}
