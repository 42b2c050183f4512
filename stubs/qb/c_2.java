// Stand-in for XPopup's PopupInfo under its R8 name (package "qb"), which Maven Central does not
// serve; only the member the app calls: a = atView.
package qb;

import android.view.View;

import com.lxj.xpopup.core.PopupInfo;

public class c_2 extends PopupInfo {
    /** R8 name of atView. */
    public View a;

    @Override
    public View atView() {
        return a != null ? a : anchorView;
    }
}
