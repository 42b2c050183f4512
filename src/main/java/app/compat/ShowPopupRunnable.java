/*
 * Runnable that shows the delegate's popup window pinned to the top across the full width and then
 * notifies the delegate. Depending on shouldAnimate, it either fades the popup in from transparent
 * or shows it fully opaque at once.
 */
package app.compat;

import android.view.View;

import views.ViewAnimationListener;
import views.ViewAnimator;
import views.ViewUtils;

public class ShowPopupRunnable implements Runnable {
    public final AppCompatDelegateImpl delegate;

    public ShowPopupRunnable(AppCompatDelegateImpl delegate) {
        this.delegate = delegate;
    }

    @Override
    public void run() {
        // Gravity 55 is Gravity.TOP | Gravity.FILL_HORIZONTAL, with x and y offsets of zero.
        delegate.popupWindow.showAtLocation(delegate.popupView, 55, 0, 0);
        this.delegate.onPopupShown();
        if (this.delegate.shouldAnimate()) {
            this.delegate.popupView.setAlpha(0.0f);
            ViewAnimator animator = ViewUtils.animate(delegate.popupView);
            animator.alpha(1.0f);
            // Stored on the delegate so the end callback can find it and clear it; a later run
            // replaces it.
            delegate.fadeAnimator = animator;
            ViewAnimator fadeAnimator = this.delegate.fadeAnimator;
            ViewAnimationListener listener = new ViewAnimationListener() {
                @Override
                public void onAnimationEnd(View view) {
                    delegate.popupView.setAlpha(1.0f);
                    delegate.fadeAnimator.setListener(null);
                    delegate.fadeAnimator = null;
                }

                @Override
                public void onAnimationStart(View view) {
                    delegate.popupView.setVisibility(View.VISIBLE);
                }
            };
            // If the animator's viewRef no longer yields a view, no listener is attached, so the
            // end callback never runs and fadeAnimator stays set.
            View view = fadeAnimator.viewRef.get();
            if (view != null) {
                fadeAnimator.attachListener(view, listener);
            }
            return;
        }
        // Without animation the popup is shown fully opaque straight away.
        delegate.popupView.setAlpha(1.0f);
        delegate.popupView.setVisibility(View.VISIBLE);
    }
}
