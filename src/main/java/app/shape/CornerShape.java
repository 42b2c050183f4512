package app.shape;

import android.graphics.drawable.GradientDrawable;

public class CornerShape {

    public GradientDrawable drawable = new GradientDrawable();

    public CornerShape setCorners(float leftTop, float rightTop, float leftBottom, float rightBottom) {
        // The array runs clockwise from top-left with an x,y pair per corner, so leftBottom goes
        // last.
        drawable.setCornerRadii(new float[]{
                leftTop, leftTop,
                rightTop, rightTop,
                rightBottom, rightBottom,
                leftBottom, leftBottom,
        });
        return this;
    }
}
