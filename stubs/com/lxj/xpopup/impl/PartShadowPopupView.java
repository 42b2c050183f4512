// Stand-in for XPopup (not served by Maven Central): a popup under its anchor that shades only the
// rest of the screen. Only the members the app calls.
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public abstract class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }
}
