/*
 * Runs SizeAdjuster on a measured FrameLayout that holds a 200x100 view, and checks the widths it
 * writes into the container's and the content's layout params.
 */
package app.popup;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The popup sizes SizeAdjuster sets on a measured container and its content. */
@RunWith(RobolectricTestRunner.class)
public class SizeAdjusterTest {

    @Test
    public void aMaxWidthOnlyCapsContentNarrowerThanIt() {
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View content = new View(container.getContext());
        container.addView(content, new FrameLayout.LayoutParams(200, 100));
        // AT_MOST 1000 lets the wrap_content container measure to its child's 200 pixels before
        // the adjuster runs, so it has a measured width to work from.
        container.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));

        // The 500 passed here exceeds the measured 200, and both widths end at 200 rather than
        // 500.
        new SizeAdjuster(container, 0, 500, 0, 0, null).run();
        assertEquals(200, container.getLayoutParams().width);
        assertEquals(200, content.getLayoutParams().width);
    }
}
