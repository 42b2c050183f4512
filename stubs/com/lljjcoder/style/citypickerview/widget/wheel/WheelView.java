/* Stand-in for the lljjcoder city picker's WheelView, which can't be had: only the members the code calls. */
package com.lljjcoder.style.citypickerview.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A wheel of items; o = cyclic. */
public class WheelView extends View {
    /** Items of a wheel; a() = the item count. */
    public interface Adapter {
        int a();
    }

    /** Whether the wheel wraps around. */
    public boolean o;
    public Adapter viewAdapter;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Adapter getViewAdapter() {
        return viewAdapter;
    }
}
