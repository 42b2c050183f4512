/*
 * Declares what a refresh header or footer view must provide: its view and spinner style, and
 * handlers for the layout's callbacks for setup, drag movement, release, animation start and
 * finish, plus a way to set its colors.
 */
package app.refresh;

import android.view.View;

import app.refresh.listener.Listener;
import app.refresh.style.SpinnerStyle;

/**
 * 刷新组件的统一接口
 */
public interface RefreshComponent extends Listener {

    /**
     * 获取组件的视图
     */
    View getView();

    SpinnerStyle getSpinnerStyle();

    void onPullingUp(float percent, int offset, int footerHeight);

    void onReleased(RefreshLayout layout, int footerHeight, int extendHeight);

    void onStartAnimator(RefreshLayout layout, int footerHeight, int extendHeight);

    int onFinish(RefreshLayout layout, boolean success);

    boolean isEnabled();

    void onInitialized(RefreshKernel kernel, int footerHeight, int maxDragHeight);

    void onMoving(boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight);

    void setPrimaryColors(int... colors);
}
