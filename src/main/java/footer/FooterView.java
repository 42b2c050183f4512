/*
 * A text-only load-more footer for the refresh layout. The layout drives it through the pull,
 * start and finish callbacks, and each step sets a label. A no-more-data flag freezes the label:
 * once it is set, the pull, start and finish steps leave the text alone.
 */
package footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.refresh.RefreshFooter;
import app.refresh.RefreshKernel;
import app.refresh.RefreshLayout;
import app.refresh.style.SpinnerStyle;

/**
 * 上拉加载更多底部: a line of text that follows the pull, the load and its outcome.
 */
public class FooterView extends TextView implements RefreshFooter {

    /**
     * Set only through setNoMoreData; while true, it blocks every other text change.
     */
    public boolean noMoreData;

    public FooterView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("上拉加载更多");
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Every move is handled like an upward pull, so the label tracks the drag.
        onPullingUp(percent, offset, height);
    }

    @Override
    public void onPullingUp(float percent, int offset, int height) {
        // The label switches at half the footer height: percent 0.6 shows the release text, 0.4
        // the pull text.
        if (!noMoreData) setText(percent >= 0.5f ? "释放立即加载" : "上拉加载更多");
    }

    @Override
    public void onReleased(RefreshLayout layout, int height, int extendHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int extendHeight) {
        if (!noMoreData) setText("正在加载...");
    }

    /**
     * Shows the outcome; the layout hides the footer after the returned milliseconds.
     */
    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // A footer with nothing more to load asks to be hidden at once, with the no-more text left
        // as is.
        if (noMoreData) return 0;
        setText(success ? "加载完成" : "加载失败");
        return 500;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Always reports the change as accepted and resets the label to match the flag.
        this.noMoreData = noMoreData;
        setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
        return true;
    }

    /**
     * colors[0] is the background, colors[1] the text colour.
     */
    @Override
    public void setPrimaryColors(int... colors) {
        // Length checks let callers pass zero, one or two colours.
        if (colors.length > 0) setBackgroundColor(colors[0]);
        if (colors.length > 1) setTextColor(colors[1]);
    }
}
