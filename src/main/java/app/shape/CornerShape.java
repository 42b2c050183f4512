/*
 * Builds a GradientDrawable with its own radius for each corner, and both methods return this for
 * chaining.
 */
package app.shape;

import android.graphics.drawable.GradientDrawable;

public class CornerShape {

    public GradientDrawable drawable = new GradientDrawable();

    /**
     * GradientDrawable takes eight radii as x,y pairs going clockwise from top-left, so each
     * corner gets equal x and y radii and the bottom-right pair comes before bottom-left.
     */
    public CornerShape setCorners(float leftTop, float rightTop, float leftBottom, float rightBottom) {
        drawable.setCornerRadii(new float[]{
                leftTop, leftTop,
                rightTop, rightTop,
                rightBottom, rightBottom,
                leftBottom, leftBottom,
        });
        return this;
    }

    /** setCorners with the corners given clockwise from top-left. */
    public CornerShape corner(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        return setCorners(topLeft, topRight, bottomLeft, bottomRight);
    }
}
