/*
 * Gives the custom widgets their attribute arrays under one name each, so they read TypedArray
 * values by fixed index. Those indices stay right only while the order of attrs in the styleables
 * stays as it is.
 */
package com.live.widget;

import com.product.show.R;

/**
 * The attribute arrays the custom widgets read by index. They are the aapt-generated styleables
 * of res/values/attrs.xml, whose attrs are declared in index order (so their ids ascend).
 */
public final class StyleableAttributes {

    /** RoundImageView: 0 scaleType, 1 radius, 2-5 bottom-left/bottom-right/top-left/top-right,
     * 6 border color, 7 border width, 8 mutate background, 9 oval. */
    public static final int[] ROUNDED_IMAGE_VIEW = R.styleable.RoundImageView;

    /** VariedConstraintLayout/VariedTextView/VariedFrameLayout background shape, see attrs.xml. */
    public static final int[] VARIED_CONSTRAINT_LAYOUT = R.styleable.VariedLayout;

    /**
     * Private, so the class is never instantiated; it only carries constants.
     */
    private StyleableAttributes() {
    }
}
