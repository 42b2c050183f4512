// Stand-in for XPopup (not served by Maven Central): the options of one popup. Only the members the
// app calls; the library's atView is the field the app names anchorView.
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    /** The view an attached popup hangs from (the library's atView). */
    public View anchorView;

    /** The anchor as set under whichever name the caller used. */
    public View atView() {
        return anchorView;
    }
}
