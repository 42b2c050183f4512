/*
 * Wraps ViewCompat.animate for one view, with chainable alpha and listener setters that act on the
 * same animator. The view is held only weakly, so attachListener can check identity without
 * keeping the view alive.
 */
package views;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import java.lang.ref.WeakReference;

/**
 * A property animation of one view (androidx's ViewPropertyAnimatorCompat), keeping the view
 * only weakly.
 */
public class ViewAnimator {
    public final WeakReference<View> viewRef;
    public final ViewPropertyAnimatorCompat animator;

    public ViewAnimator(View view) {
        viewRef = new WeakReference<>(view);
        // The animator is taken once here; every later call configures this same instance.
        animator = ViewCompat.animate(view);
    }

    public ViewAnimator alpha(float value) {
        animator.alpha(value);
        return this;
    }

    /**
     * listener may be null to drop the current one.
     */
    public ViewAnimator setListener(ViewAnimationListener listener) {
        animator.setListener(listener);
        return this;
    }

    /**
     * Sets listener on the animation of view, which must be the animated view.
     */
    public void attachListener(View view, ViewAnimationListener listener) {
        // Compares by identity. Once the view has been collected, viewRef.get() is null, so any
        // non-null view fails to match and no listener is set.
        if (view == viewRef.get()) {
            animator.setListener(listener);
        }
    }

    public void cancel() {
        animator.cancel();
    }
}
