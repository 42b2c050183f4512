// Stand-in for iielse ImageViewer's BackgroundView (com.github.iielse.imageviewer.widgets): the
// viewer's dimmed backdrop. Only its type is used (FragmentStore kind 4 binding).
package com.github.iielse.imageviewer.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BackgroundView extends View {
    public BackgroundView(Context context) {
        super(context);
    }

    public BackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
