// Stand-in for XPopup (not served by Maven Central): a list of entries in a sheet at the bottom of
// the screen. Only the members the app calls, under their R8 names: A = title, B = data,
// C = iconIds, D = selectListener, E = checkedPosition, b = popupInfo, o() = show().
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.lxj.xpopup.core.BottomPopupView;

import callback.ResultCallback;

public class BottomListPopupView extends BottomPopupView {
    public CharSequence A;
    public String[] B;
    public int[] C;
    /** The app's select callback here is a ResultCallback: report(position, text). */
    public ResultCallback D;
    /** The entry shown as checked; -1 for none. */
    public int E = -1;

    /** bindLayoutId and bindItemLayoutId: 0 for the library's own layouts, the only ones here. */
    public BottomListPopupView(Context context, int bindLayoutId, int bindItemLayoutId) {
        // Both layout ids are ignored here, so the built-in rows always show; in XPopup a nonzero
        // id swaps in a custom layout.
        super(context);
    }

    @Override
    protected View createContent() {
        ResultCallback listener = D;
        return ListItems.build(getContext(), A, B, C, Gravity.CENTER, E,
                listener == null ? null : listener::report, this::dismiss);
    }
}
