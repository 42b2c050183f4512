// Stand-in for XPopup (not served by Maven Central): a list of entries attached to the tapped view.
// Only the members the app calls, under the names it calls them: data, iconIds, contentGravity,
// selectListener, popupInfo, show(), and their R8 names E, F, D, G, b, o().
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

import callback.ResultCallback;

public class AttachListPopupView extends AttachPopupView {
    public String[] data;
    public int[] iconIds;
    public int contentGravity = Gravity.CENTER;
    public OnSelectListener selectListener;

    /** R8 names: D = contentGravity (0 = unset), E = data, F = iconIds, G = selectListener. */
    public int D;
    public String[] E;
    public int[] F;
    /** The app's select callbacks here are ResultCallbacks: report(position, text). */
    public ResultCallback G;

    /** bindLayoutId and bindItemLayoutId: 0 for the library's own layouts, the only ones here. */
    public AttachListPopupView(Context context, int bindLayoutId, int bindItemLayoutId) {
        // Both layout ids are ignored here, so the built-in rows always show; in XPopup a nonzero
        // id swaps in a custom layout.
        super(context);
    }

    @Override
    protected View createContent() {
        String[] items = data != null ? data : E;
        int[] icons = iconIds != null ? iconIds : F;
        int gravity = D != 0 ? D : contentGravity;
        OnSelectListener listener = selectListener;
        if (listener == null && G != null) {
            listener = G::report;
        }
        return ListItems.build(getContext(), null, items, icons, gravity, -1, listener, this::dismiss);
    }
}
