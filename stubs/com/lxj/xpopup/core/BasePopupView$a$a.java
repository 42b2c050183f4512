// Stand-in for XPopup (not served by Maven Central): R8's name for the soft-keyboard listener
// inside BasePopupView's attach Runnable (BasePopupView$a); app.popup.LayoutListener reaches the
// popup through this$1.this$0.
package com.lxj.xpopup.core;

public class BasePopupView$a$a {
    public BasePopupView$a this$1;

    public BasePopupView$a$a(BasePopupView$a outer) {
        this.this$1 = outer;
    }
}
