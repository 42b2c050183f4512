/*
 * Keeps the state of the action-mode popup in public fields that other code fills in. applyInsets
 * decides who consumes the top inset: a visible bar with margin layout params absorbs it as its
 * top margin; otherwise the inset passes through to the content. onPopupShown stops a leftover
 * fade, and shouldAnimate allows new animation only once the window root has been laid out.
 */
package app.compat;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.view.ViewCompat;

import views.ViewAnimator;
import views.ViewInsets;

/**
 * The action-mode popup part of the AppCompat delegate: the popup window showing the
 * action-mode bar, its fade-in animation, and the status-bar inset it has to clear.
 */
public class AppCompatDelegateImpl {
    /** Window root the popup is shown over; animation waits until it has been laid out. */
    public ViewGroup subDecor;
    public PopupWindow popupWindow;
    /** The action-mode bar shown in popupWindow. */
    public View popupView;
    /** The running fade-in of popupView, or null. */
    public ViewAnimator fadeAnimator;

    /**
     * Moves a visible action-mode bar down by the top inset (insets, else rect) and returns the
     * top inset left for the content: 0 when the bar took it.
     */
    public int applyInsets(ViewInsets insets, Rect rect) {
        // Insets take priority over rect, and with neither the top is 0. For example, insets null
        // and rect.top 63 give a top of 63.
        int top = insets != null ? insets.getTop() : (rect != null ? rect.top : 0);
        if (popupView != null && popupView.isShown()
                && popupView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) popupView.getLayoutParams();
            // Layout params are set again only when the margin actually changes, which avoids
            // requesting a new layout on every inset pass.
            if (params.topMargin != top) {
                params.topMargin = top;
                popupView.setLayoutParams(params);
            }
            // The bar took the inset, so the content below it gets none.
            return 0;
        }
        return top;
    }

    /**
     * Ends a fade still running from an earlier show.
     */
    public void onPopupShown() {
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
        }
    }

    public boolean shouldAnimate() {
        return subDecor != null && ViewCompat.isLaidOut(subDecor);
    }
}
