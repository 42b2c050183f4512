/*
 * An ImageView drawn on an oval background of the given color and raised by an elevation, so the
 * platform casts a shadow around it. Its background color setter recolors that oval instead of
 * replacing the background.
 */
package app.ui.progress;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.widget.ImageView;

@SuppressLint({"ViewConstructor", "AppCompatCustomView"})
public class CircleImageView extends ImageView {
    public int shadowWidth;

    public CircleImageView(Context context, int backgroundColor) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        // Both sizes scale with screen density. At density 2, shadowWidth is 7 px and the
        // elevation is 8 px.
        shadowWidth = (int) (3.5f * density);

        ShapeDrawable circle = new ShapeDrawable(new OvalShape());

        setElevation(4.0f * density);

        circle.getPaint().setColor(backgroundColor);

        setBackground(circle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setBackgroundColor(int color) {
        // If the background is not a ShapeDrawable, the call changes nothing.
        if (getBackground() instanceof ShapeDrawable) {
            ((ShapeDrawable) getBackground()).getPaint().setColor(color);
        }
    }
}
