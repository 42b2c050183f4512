/*
 * Callback that receives a view and its insets and returns the insets left for further handling.
 */
package views;

import android.view.View;

/**
 * Same role as androidx's OnApplyWindowInsetsListener, with ViewInsets for the insets.
 */
public interface OnInsetsListener {
    ViewInsets onApplyInsets(View view, ViewInsets insets);
}
