/*
 * A plain FrameLayout subclass with the two constructors needed to create it from code and to
 * inflate it from XML.
 */
package jc;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A tab indicator strip of a two-page header (MultiTypeHolder kind 5). */
public class IndicatorLayout extends FrameLayout {
    public IndicatorLayout(Context context) {
        super(context);
    }

    public IndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
