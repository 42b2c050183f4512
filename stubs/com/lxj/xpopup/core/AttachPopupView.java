// Stand-in for XPopup (not served by Maven Central): a popup attached below its anchor view
// (popupInfo's anchor), shown in a PopupWindow. Only the members the app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public abstract class AttachPopupView extends BasePopupView {
    protected PopupWindow window;

    public AttachPopupView(Context context) {
        super(context);
    }

    /** Without an anchor on screen the popup shows centred in a Dialog, like a plain popup. */
    @Override
    protected void attach() {
        View anchor = popupInfo == null ? null : popupInfo.atView();
        if (anchor == null || anchor.getWindowToken() == null) {
            super.attach();
            return;
        }
        window = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setOnDismissListener(() -> f = STATUS_DISMISS);
        // The popup always drops below the anchor; XPopup's AttachPopupView opens above it instead
        // when there is not enough room below.
        window.showAsDropDown(anchor);
    }

    @Override
    public void dismiss() {
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
        super.dismiss();
    }
}
