/*
 * Adds short getters for the system-window insets of WindowInsetsCompat. Its replace keeps the
 * result wrapped as ViewInsets, so chained calls keep these getters.
 */
package views;

import androidx.core.view.WindowInsetsCompat;

/**
 * WindowInsetsCompat with short names for its system-window insets.
 */
public class ViewInsets extends WindowInsetsCompat {

    public ViewInsets(WindowInsetsCompat insets) {
        super(insets);
    }

    public int getLeft() {
        return getSystemWindowInsetLeft();
    }

    public int getTop() {
        return getSystemWindowInsetTop();
    }

    public int getRight() {
        return getSystemWindowInsetRight();
    }

    public int getBottom() {
        return getSystemWindowInsetBottom();
    }

    /**
     * A copy whose system-window insets are the given ones.
     */
    public ViewInsets replace(int left, int top, int right, int bottom) {
        // replaceSystemWindowInsets returns a plain WindowInsetsCompat, so the result is wrapped
        // again.
        return new ViewInsets(replaceSystemWindowInsets(left, top, right, bottom));
    }
}
