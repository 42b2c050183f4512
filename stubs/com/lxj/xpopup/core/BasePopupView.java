// Stand-in for XPopup (not served by Maven Central): the base of every popup, a FrameLayout that
// holds the popup's content and shows it in a Dialog (or, for attached popups, a PopupWindow).
// Only the members the app calls, under the names it calls them (R8 names included: b = popupInfo,
// f = popupStatus, h = hasMoveUp, o() = show()).
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    /** popupStatus as R8 stored it, PopupStatus ordinal + 1: Show, Showing, Dismiss. */
    public static final int STATUS_SHOW = 1;
    public static final int STATUS_SHOWING = 2;
    public static final int STATUS_DISMISS = 3;

    /** The popup's options (the anchor of attached popups). */
    public PopupInfo popupInfo;
    /** R8 name of popupInfo; show() takes whichever is set and fills both. */
    public PopupInfo b;
    /** R8 name of popupStatus (see STATUS_*). */
    public int f = STATUS_DISMISS;
    /** R8 name of hasMoveUp: the content is raised above the keyboard. */
    public boolean h;

    protected Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    /** Builds the content the first time the popup shows; its root is added to this view. */
    protected abstract View createContent();

    /** Puts this view on screen; the default is a Dialog holding it at getGravity(). */
    protected void attach() {
        dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(this);
        dialog.setOnDismissListener(d -> f = STATUS_DISMISS);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(getGravity());
            window.setLayout(getGravity() == Gravity.BOTTOM ? ViewGroup.LayoutParams.MATCH_PARENT
                    : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    protected int getGravity() {
        return Gravity.CENTER;
    }

    public BasePopupView show() {
        if (f == STATUS_SHOWING) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = b;
        }
        b = popupInfo;
        if (getChildCount() == 0) {
            addView(createContent());
        }
        if (getParent() instanceof ViewGroup) {
            // Shown again: leave the window of the last showing first.
            ((ViewGroup) getParent()).removeView(this);
        }
        f = STATUS_SHOW;
        attach();
        f = STATUS_SHOWING;
        return this;
    }

    /** R8 name of show(). */
    public BasePopupView o() {
        return show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        f = STATUS_DISMISS;
    }

    public boolean isShow() {
        return f == STATUS_SHOWING;
    }

    /** The popup's content (the view createContent() built). */
    public View getPopupContentView() {
        return getChildAt(0);
    }

    /** The view inside the content that holds the popup's own layout. */
    public View getPopupImplView() {
        return getPopupContentView();
    }
}
