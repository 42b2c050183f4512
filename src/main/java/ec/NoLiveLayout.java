/*
 * A plain FrameLayout subclass with no behaviour of its own; it offers the constructors for
 * building it in code and for inflating it from XML.
 */
package ec;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The placeholder shown when there is nothing live (MultiTypeHolder kind 6). */
public class NoLiveLayout extends FrameLayout {
    public NoLiveLayout(Context context) {
        super(context);
    }

    public NoLiveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
