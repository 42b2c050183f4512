/*
 * ConstraintLayout whose background is built from layout attributes. The constructor reads corner
 * radii, stroke, fill color, shape type and a gradient orientation into one Decoration object,
 * which points back to this layout. setShape then turns those values into a CornerShape and
 * installs its drawable as the background. After the values are changed in code, refreshShape or
 * refresh rebuilds the background from them.
 */
package com.live.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.shape.CornerShape;

/**
 *
 * 可以通过属性在布局中设置背景形状的ConstraintLayout
 *
 */
public class VariedConstraintLayout extends ConstraintLayout {

    public ShapeAttributes shape;

    /** The same object as {@link #shape}, under the names other callers use. */
    public ShapeAttributes attributes;
    public Decoration decoration;


    /**
     * 可以设置背景形状的ConstraintLayout
     */
    public VariedConstraintLayout(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        // One object serves all three fields, so a write through any of them is seen by the
        // others. With no attributes the constructor stops here and builds no background.
        shape = attributes = decoration = new Decoration(this);
        if (attrs == null) {
            return;
        }
        TypedArray typedArray = null;
        try {
            typedArray = context.obtainStyledAttributes(
                    attrs,
                    StyleableAttributes.VARIED_CONSTRAINT_LAYOUT);
            // The uniform radius uses getDimensionPixelOffset, which truncates to whole pixels.
            // The corners use getDimensionPixelSize, which rounds and keeps a nonzero size at
            // least 1 pixel.
            shape.cornerRadius = typedArray.getDimensionPixelOffset(
                    12,
                    0);
            shape.cornerTopLeft = typedArray.getDimensionPixelSize(
                    5,
                    0);
            shape.cornerTopRight = typedArray.getDimensionPixelSize(
                    6,
                    0);
            shape.cornerBottomRight = typedArray.getDimensionPixelSize(
                    3,
                    0);
            shape.cornerBottomLeft = typedArray.getDimensionPixelSize(
                    4,
                    0);
            shape.orientation = parseOrientation(typedArray.getInt(
                    2,
                    0));
            // The stroke defaults to white with zero width; the fill default comes from an app
            // color resource.
            shape.strokeColor = typedArray.getColor(
                    10,
                    Color.WHITE);
            shape.strokeWidth = typedArray.getDimensionPixelOffset(11,
                    0);
            shape.backgroundColor = typedArray.getColor(8,
                    context.getResources().getColor(2131100587));
            shape.shapeType = typedArray.getInteger(7, 0);
            if (shape != null) {
                setShape(shape);
            }
        } catch (Exception ignore) {

        } finally {
            if (typedArray != null) {
                typedArray.recycle();
            }
        }
    }

    private void setShape(ShapeConfig shape) {
        CornerShape runnable;
        // A nonzero uniform radius wins over the corner values: with cornerRadius 8 and
        // cornerTopLeft 20, every corner gets 8. Only when it is 0 are the four corners passed, in
        // top-left, top-right, bottom-right, bottom-left order.
        if (shape.cornerRadius != 0) {
            runnable = new CornerShape();
            runnable.drawable.setShape(shape.shapeType);
            runnable.drawable.setCornerRadius(shape.cornerRadius);
            runnable.drawable.setStroke(
                    shape.strokeWidth,
                    shape.strokeColor
            );
        } else {
            runnable = new CornerShape();
            runnable.drawable.setShape(shape.shapeType);
            runnable.corner(
                    shape.cornerTopLeft,
                    shape.cornerTopRight,
                    shape.cornerBottomRight,
                    shape.cornerBottomLeft
            );
            runnable.drawable.setStroke(
                    shape.strokeWidth,
                    shape.strokeColor
            );
        }
        // the gradient orientation is read but not applied to the background
        GradientDrawable.Orientation orientation = shape.orientation;
        // The fill is set last in both branches, and setBackground gets a new drawable on each
        // call, so a refresh replaces the old background.
        runnable.drawable.setColor(shape.backgroundColor);
        setBackground(runnable.drawable);
    }


    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        event.getAction();
        return super.onTouchEvent(event);
    }


    /**
     * 刷新shape
     */
    public void refreshShape() {
        if (shape != null) {
            setShape(shape);
        }
    }

    /** Same as {@link #refreshShape()}. */
    public void refresh() {
        refreshShape();
    }

    public final GradientDrawable.Orientation parseOrientation(int value) {
        // Values 0 to 7 turn the direction by 45 degrees each, starting from TOP_BOTTOM. Any other
        // value, such as -1 or 8, gives LEFT_RIGHT, the same as 6.
        switch (value) {
            case 0:
                return GradientDrawable.Orientation.TOP_BOTTOM;
            case 1:
                return GradientDrawable.Orientation.TR_BL;
            case 2:
                return GradientDrawable.Orientation.RIGHT_LEFT;
            case 3:
                return GradientDrawable.Orientation.BR_TL;
            case 4:
                return GradientDrawable.Orientation.BOTTOM_TOP;
            case 5:
                return GradientDrawable.Orientation.BL_TR;
            case 6:
                return GradientDrawable.Orientation.LEFT_RIGHT;
            case 7:
                return GradientDrawable.Orientation.TL_BR;
        }
        return GradientDrawable.Orientation.LEFT_RIGHT;
    }


    /**
     * Adds to ShapeConfig three references to the owning layout, all set to the same layout by the
     * constructor.
     */
    public static class ShapeAttributes extends ShapeConfig {
        public VariedConstraintLayout layout;
        /** The owning layout again, under the names other callers use. */
        public VariedConstraintLayout view;
        public VariedConstraintLayout target;

        public ShapeAttributes(VariedConstraintLayout layout) {
            this.layout = layout;
            this.view = layout;
            this.target = layout;
        }
    }

    /** ShapeAttributes under the name MomentViewHolder uses. */
    public static class Decoration extends ShapeAttributes {
        public Decoration(VariedConstraintLayout layout) {
            super(layout);
        }
    }

}
