/*
 * Holds background settings for the shape widgets and turns them into a GradientDrawable on
 * demand. Each toDrawable call builds a new drawable, so changes to the fields show only after the
 * owning widget asks again.
 */
package com.live.widget;

import android.graphics.drawable.GradientDrawable;

/**
 * Background settings of the shape widgets (VariedConstraintLayout, VariedTextView,
 * VariedFrameLayout). Corner values are pixels; a nonzero cornerRadius overrides the four corners.
 */
public class ShapeConfig {
    public int cornerRadius;
    public int cornerTopLeft;
    public int cornerTopRight;
    public int cornerBottomRight;
    public int cornerBottomLeft;
    public GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;
    public int strokeColor;
    public int strokeWidth;
    /** The fill colour. */
    public int backgroundColor;
    /** GradientDrawable shape: 0 rectangle, 1 oval, 2 line, 3 ring. */
    public int shapeType;

    /** A new GradientDrawable drawn from these settings. */
    public GradientDrawable toDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shapeType);
        // Any nonzero value, even a negative one, takes this branch. For example, cornerRadius 0
        // with cornerTopLeft 16 rounds only the top-left corner by 16 pixels.
        if (cornerRadius != 0) {
            drawable.setCornerRadius(cornerRadius);
        } else {
            // GradientDrawable takes x and y radius pairs in the order top-left, top-right,
            // bottom-right, bottom-left.
            drawable.setCornerRadii(new float[]{
                    cornerTopLeft, cornerTopLeft,
                    cornerTopRight, cornerTopRight,
                    cornerBottomRight, cornerBottomRight,
                    cornerBottomLeft, cornerBottomLeft});
        }
        // A strokeWidth of 0 leaves no visible stroke, whatever strokeColor holds.
        drawable.setStroke(strokeWidth, strokeColor);
        drawable.setColor(backgroundColor);
        return drawable;
    }
}
