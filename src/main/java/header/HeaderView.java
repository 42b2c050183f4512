/*
 * A text-only pull-to-refresh header that the refresh layout drives through its callbacks, each of
 * which sets a label. Unlike the footer, it keeps no state, so every callback always updates the
 * label.
 */
package header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import app.refresh.RefreshHeader;
import app.refresh.RefreshKernel;
import app.refresh.RefreshLayout;
import app.refresh.style.SpinnerStyle;

/**
 * 下拉刷新头部: a line of text that follows the pull, the refresh and its outcome.
 */
public class HeaderView extends TextView implements RefreshHeader {

    public HeaderView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("下拉刷新");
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
        // The label switches at the full header height: percent 0.8 shows the pull text, 1.0 the
        // release text.
        setText(percent >= 1 ? "释放立即刷新" : "下拉刷新");
    }

    @Override
    public void onPullingUp(float percent, int offset, int height) {
    }

    @Override
    public void onReleased(RefreshLayout layout, int height, int extendHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int extendHeight) {
        // Shown from the start of the refresh animation until onFinish.
        setText("正在刷新...");
    }

    /**
     * Shows the outcome; the layout hides the header after the returned milliseconds.
     */
    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        // Both outcomes keep the label visible for the 500 ms returned.
        setText(success ? "刷新完成" : "刷新失败");
        return 500;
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
