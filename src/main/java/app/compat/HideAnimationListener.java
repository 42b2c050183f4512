/*
 * Animation callbacks for the delegate's popup view: on start the popup becomes visible and its
 * parent is asked to apply insets again; on end the alpha is reset to fully opaque, and the
 * delegate's fadeAnimator loses its listener and is cleared.
 */
package app.compat;

import android.view.View;

import views.ViewAnimationListener;
import views.ViewUtils;

public class HideAnimationListener extends ViewAnimationListener {
    public final AppCompatDelegateImpl delegate;

    public HideAnimationListener(AppCompatDelegateImpl delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAnimationEnd(View view) {
        this.delegate.popupView.setAlpha(1.0f);
        this.delegate.fadeAnimator.setListener(null);
        this.delegate.fadeAnimator = null;
    }

    @Override
    public void onAnimationStart(View view) {
        this.delegate.popupView.setVisibility(View.VISIBLE);
        if (this.delegate.popupView.getParent() instanceof View) {
            ViewUtils.InsetsSupport.requestInsets((View) this.delegate.popupView.getParent());
        }
    }
}
