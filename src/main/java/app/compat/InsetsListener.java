/*
 * Insets listener that lets the delegate adjust the top inset before the insets go on to the
 * view's usual dispatch.
 */
package app.compat;

import android.view.View;

import views.OnInsetsListener;
import views.ViewInsets;
import views.ViewUtils;

public class InsetsListener implements OnInsetsListener {
    public final AppCompatDelegateImpl delegate;

    public InsetsListener(AppCompatDelegateImpl delegate) {
        this.delegate = delegate;
    }

    @Override
    public ViewInsets onApplyInsets(View view, ViewInsets insets) {
        int top = insets.getTop();
        int applyInsets = this.delegate.applyInsets(insets, null);
        // Builds new insets only when applyInsets changed the top value; e.g. a top of 48 returned
        // as 0 gives insets with top 0 and the other three sides kept.
        if (top != applyInsets) {
            insets = insets.replace(insets.getLeft(), applyInsets, insets.getRight(), insets.getBottom());
        }
        return ViewUtils.dispatchInsets(view, insets);
    }
}
