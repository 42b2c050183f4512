/*
 * Builds a FrameLayout background from layout attributes through the shared ShapeConfig. The
 * constructor reads the VariedLayout attributes into shape with the same reader as VariedTextView,
 * and sets the background only if at least one of them was given.
 */
package com.live.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * FrameLayout whose background is a shape set in the layout with the VariedLayout attributes
 * (same as VariedConstraintLayout).
 */
public class VariedFrameLayout extends FrameLayout {

    /** The background settings. After changing fields, call refresh(). */
    public ShapeConfig shape = new ShapeConfig();

    public VariedFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public VariedFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Views created in code skip attribute reading; shape keeps ShapeConfig's defaults and the
        // background is untouched until refresh is called.
        if (attrs == null) {
            return;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttributes.VARIED_CONSTRAINT_LAYOUT);
        boolean hasShape = false;
        // hasShape becomes true if any index of the styleable has a value, not only the ones
        // readShape reads.
        for (int i = 0; i < array.length(); i++) {
            hasShape |= array.hasValue(i);
        }
        // The fields are filled even when no attribute is present; they then hold readShape's
        // defaults, such as a white stroke colour with width 0.
        VariedTextView.readShape(array, shape);
        array.recycle();
        if (hasShape) {
            refresh();
        }
    }

    /** Rebuilds the background from {@link #shape}. */
    public void refresh() {
        setBackground(shape.toDrawable());
    }
}
