/* Stand-in for the iielse image viewer's video view (ExoPlayer based), which can't be had: an empty frame. */
package com.github.iielse.imageviewer.widgets.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExoVideoView2 extends FrameLayout {
    public ExoVideoView2(Context context) {
        super(context);
    }

    public ExoVideoView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
