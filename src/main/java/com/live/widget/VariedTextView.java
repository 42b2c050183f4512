/*
 * Adds to a TextView a background built from ShapeConfig fields held in style. The constructor
 * reads the VariedLayout attributes into style and rebuilds the background only if one was given.
 * readShape is the one reader for these attributes, and VariedFrameLayout uses it too. Any later
 * change goes through style's fields followed by update(), which builds a new drawable each time.
 */
package com.live.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose background is a shape (fill, stroke, corners) set in the layout with the
 * VariedLayout attributes or changed in code through {@link #style} and then {@link #update()}.
 */
public class VariedTextView extends AppCompatTextView {

    /** The background settings. After changing fields, call update() (or refresh()). */
    public Style style;

    /** The same object as {@link #style}. */
    public ShapeAttributes attributes;

    public VariedTextView(@NonNull Context context) {
        this(context, null);
    }

    public VariedTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        style = new Style(this);
        // Both names refer to one object, so a change made through either is seen by the other and
        // by update().
        attributes = style;
        if (attrs == null) {
            return;
        }
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttributes.VARIED_CONSTRAINT_LAYOUT);
        boolean hasShape = false;
        for (int i = 0; i < array.length(); i++) {
            hasShape |= array.hasValue(i);
        }
        readShape(array, style);
        array.recycle();
        // Without any shape attribute the layout's own background stays.
        if (hasShape) {
            update();
        }
    }

    /** Reads the VariedLayout attributes (same indices as VariedConstraintLayout) into shape. */
    static void readShape(TypedArray array, ShapeConfig shape) {
        // Each index is a position in the VariedLayout styleable. cornerRadius uses
        // getDimensionPixelOffset, which truncates, while the four corners use
        // getDimensionPixelSize, which rounds and turns any nonzero value into at least 1 pixel.
        shape.cornerRadius = array.getDimensionPixelOffset(12, 0);
        shape.cornerTopLeft = array.getDimensionPixelSize(5, 0);
        shape.cornerTopRight = array.getDimensionPixelSize(6, 0);
        shape.cornerBottomRight = array.getDimensionPixelSize(3, 0);
        shape.cornerBottomLeft = array.getDimensionPixelSize(4, 0);
        // Unset attributes fall back to a white stroke of width 0, a transparent fill and shape
        // type 0, the rectangle.
        shape.strokeColor = array.getColor(10, Color.WHITE);
        shape.strokeWidth = array.getDimensionPixelOffset(11, 0);
        shape.backgroundColor = array.getColor(8, Color.TRANSPARENT);
        shape.shapeType = array.getInteger(7, 0);
    }

    /** Rebuilds the background from {@link #style}. */
    public void update() {
        setBackground(style.toDrawable());
    }

    /** Same as {@link #update()}. */
    public void refresh() {
        update();
    }

    /**
     * Extends ShapeConfig with a back-reference to the view; view and owner are set to the same
     * object in the constructor.
     */
    public static class ShapeAttributes extends ShapeConfig {
        /** The owning view, under the names callers use. */
        public VariedTextView view;
        public VariedTextView owner;

        public ShapeAttributes(VariedTextView view) {
            this.view = view;
            this.owner = view;
        }
    }

    /** ShapeAttributes under the name NoticeViewHolder uses. */
    public static class Style extends ShapeAttributes {
        public Style(VariedTextView view) {
            super(view);
        }
    }
}
