// Stand-in for iielse ImageViewer's InterceptLayout (com.github.iielse.imageviewer.widgets): the
// viewer page's root FrameLayout. Only its type is used (FragmentStore kind 4 binding root).
package com.github.iielse.imageviewer.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class InterceptLayout extends FrameLayout {
    public InterceptLayout(Context context) {
        super(context);
    }

    public InterceptLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
