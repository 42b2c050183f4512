// Stand-in for XPopup (not served by Maven Central): R8's name for the Runnable inside
// BasePopupView that attaches the popup and registers its keyboard listener; app.popup.LayoutListener
// reaches the popup through its synthetic field this$0.
package com.lxj.xpopup.core;

public class BasePopupView$a {
    public BasePopupView this$0;

    public BasePopupView$a(BasePopupView popup) {
        this.this$0 = popup;
    }
}
