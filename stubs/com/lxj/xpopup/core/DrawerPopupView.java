// Stand-in for XPopup (not served by Maven Central): a drawer at the side of the screen. Only the members the app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public abstract class DrawerPopupView extends BasePopupView {
    public DrawerPopupView(Context context) {
        super(context);
    }

    @Override
    protected int getGravity() {
        return Gravity.START;
    }
}
