/*
 * Applies size limits to a measured container and to its child at index 0, then posts the callback
 * to run afterwards. Width and height follow the same rule: a positive maximum caps the measured
 * size, and a positive fixed size, itself capped by the maximum, overrides it. A zero or negative
 * value turns that limit off. The container must have a child at index 0, because its layout
 * params are read without a check.
 */
package app.popup;

import android.view.View;
import android.view.ViewGroup;

public final class SizeAdjuster implements Runnable {
    public final ViewGroup container;
    public final int fixedWidth;
    public final int maxWidth;
    public final int maxHeight;
    public final int fixedHeight;
    public final Runnable callback;

    public SizeAdjuster(ViewGroup container, int fixedWidth, int maxWidth, int maxHeight, int fixedHeight, Runnable callback) {
        this.container = container;
        this.fixedWidth = fixedWidth;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.fixedHeight = fixedHeight;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Container layout params.
        ViewGroup.LayoutParams containerParams = container.getLayoutParams();

        // Popup container params.
        View popupContainer = container.getChildAt(0);
        ViewGroup.LayoutParams popupParams = popupContainer.getLayoutParams();

        int width = container.getMeasuredWidth();

        // Set and lock widths.
        if (maxWidth > 0) {
            // The measured width is capped by maxWidth. The child changes only if it is
            // MATCH_PARENT (-1). A fixed width then overrides both, e.g. fixed 800 and max 600 give
            // 600.
            containerParams.width = Math.min(width, maxWidth);
            if (popupParams.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                popupParams.width = Math.min(width, maxWidth);
            }
            if (fixedWidth > 0) {
                containerParams.width = Math.min(maxWidth, fixedWidth);
                popupParams.width = Math.min(maxWidth, fixedWidth);
            }
        } else if (fixedWidth > 0) {
            containerParams.width = fixedWidth;
            popupParams.width = fixedWidth;
        }

        // Set height.
        if (maxHeight > 0) {
            // Unlike the width, the child's height is not taken from the measured height; only a
            // fixed height reaches the child. For example, measured 1200 and max 900 with no fixed
            // height give the container 900 and leave the child unchanged.
            containerParams.height = Math.min(container.getMeasuredHeight(), maxHeight);
            if (fixedHeight > 0) {
                containerParams.height = Math.min(fixedHeight, maxHeight);
                popupParams.height = Math.min(fixedHeight, maxHeight);
            }
        } else if (fixedHeight > 0) {
            // Without a maximum, the fixed height is applied unchanged to both views.
            containerParams.height = fixedHeight;
            popupParams.height = fixedHeight;
        }

        // The child's params are set before the container's, and both calls request a new layout.
        popupContainer.setLayoutParams(popupParams);
        container.setLayoutParams(containerParams);

        // The callback is wrapped and posted to the container's queue instead of being run
        // directly.
        container.post(new app.task.CallbackRunnable(callback));
    }
}
