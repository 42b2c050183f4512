/*
 * Builds three custom widgets from Robolectric attribute sets and checks what each constructor
 * read. PriceView must map price and symbol colors and pixel sizes to its fields and text views,
 * and fall back to positive text sizes when no sizes are given. RoundImageView must wrap its
 * background in a RoundedDrawable whether the flag is set in XML or later in code.
 * VariedConstraintLayout must turn its shape attributes into a GradientDrawable background and
 * rebuild it when settings change through decoration.
 */
package com.live.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.product.show.R;
import com.product.show.widget_view.PriceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The widgets read their XML attributes by index: the styleables must keep the order the code reads. */
@RunWith(RobolectricTestRunner.class)
public class ShapeWidgetsTest {

    @Test
    public void priceViewReadsColorsAndSizesByIndex() {
        Context context = RuntimeEnvironment.getApplication();
        // Colors are hex strings and sizes are written in px, so the expected values below are the
        // written numbers with no density scaling.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.priceColor, "#FF0000")
                .addAttribute(R.attr.priceSize, "20px")
                .addAttribute(R.attr.symbolColor, "#00FF00")
                .addAttribute(R.attr.symbolSize, "12px")
                .build();
        PriceView view = new PriceView(context, attrs);
        assertEquals(Color.RED, view.priceColor);
        assertEquals(20, view.priceSize);
        assertEquals(Color.GREEN, view.symbolColor);
        assertEquals(12, view.symbolSize);
        // The price text view must use the same 20 px read into priceSize, compared as a float
        // within 0.01.
        assertEquals(20f, view.price.getTextSize(), 0.01f);

        // Without the size attributes the texts keep a size that shows.
        view = new PriceView(context, Robolectric.buildAttributeSet().build());
        // Only a positive size is required; the exact default is not pinned.
        assertTrue(view.symbol.getTextSize() > 0);
        assertTrue(view.price.getTextSize() > 0);
    }

    @Test
    public void roundImageViewRoundsItsBackgroundWhenAskedTo() {
        Context context = RuntimeEnvironment.getApplication();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.background, "@android:drawable/ic_menu_add")
                .addAttribute(R.attr.riv_mutate_background, "true")
                .build();
        // With riv_mutate_background set to true in XML, the constructor itself must wrap the
        // background.
        assertTrue(new RoundImageView(context, attrs).getBackground() instanceof RoundedDrawable);

        RoundImageView view = new RoundImageView(context, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.background, "@android:drawable/ic_menu_add").build());
        // Here the flag is set only after construction, so the setter has to rewrap the background
        // that already exists.
        view.setMutateBackground(true);
        assertTrue(view.getBackground() instanceof RoundedDrawable);
    }

    @Test
    public void variedConstraintLayoutBuildsItsShapeAndRefreshesFromCode() {
        Context context = RuntimeEnvironment.getApplication();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.shape_solid_color, "#F3F3F3")
                .addAttribute(R.attr.shape_corner_radius, "16px")
                .build();
        VariedConstraintLayout layout = new VariedConstraintLayout(context, attrs);
        // #F3F3F3 as parsed by Color.parseColor, and 16px as the int 16, must land in the shape
        // fields unchanged.
        assertEquals(Color.parseColor("#F3F3F3"), layout.shape.backgroundColor);
        assertEquals(16, layout.shape.cornerRadius);
        assertTrue(layout.getBackground() instanceof GradientDrawable);

        // The names other callers use reach the same settings.
        layout.decoration.backgroundColor = Color.parseColor("#DDF247");
        // Writing the field is not enough for this check; refresh is called so the background is
        // rebuilt before its color is read back from the GradientDrawable's color state list.
        layout.decoration.target.refresh();
        assertEquals(Color.parseColor("#DDF247"),
                ((GradientDrawable) layout.getBackground()).getColor().getDefaultColor());
    }
}
