package views;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

/**
 * androidx's ViewPropertyAnimatorListenerAdapter under the name app.compat uses: override
 * onAnimationStart(View) / onAnimationEnd(View) as needed.
 */
public class ViewAnimationListener extends ViewPropertyAnimatorListenerAdapter {
}
