// Stand-in for XPopup (not served by Maven Central): an attached popup drawn as a bubble; here the
// same as an attached popup. Only the members the app calls.
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class BubbleAttachPopupView extends AttachPopupView {
    public BubbleAttachPopupView(Context context) {
        super(context);
    }
}
