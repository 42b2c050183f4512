/*
 * Static helpers that pass insets through ViewCompat and wrap the results as ViewInsets, plus a
 * factory for ViewAnimator.
 */
package views;

import android.view.View;

import androidx.core.view.ViewCompat;

public class ViewUtils {

    /**
     * Hands insets to view's own inset handling and returns what it leaves.
     */
    public static ViewInsets dispatchInsets(View view, ViewInsets insets) {
        // ViewCompat returns a plain WindowInsetsCompat, so the result is wrapped to keep the
        // short getters.
        return new ViewInsets(ViewCompat.dispatchApplyWindowInsets(view, insets));
    }

    public static ViewAnimator animate(View view) {
        return new ViewAnimator(view);
    }

    public static class InsetsSupport {

        /**
         * Asks for a new dispatch of window insets to view.
         */
        public static void requestInsets(View view) {
            ViewCompat.requestApplyInsets(view);
        }
    }
}
