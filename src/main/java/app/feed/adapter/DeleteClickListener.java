/*
 * Shows a one-entry popup menu anchored to the tapped view. When that entry is reported, it asks
 * the callback's handler to delete the row at the callback's position. A new popup and menu
 * listener are built on every click, so nothing is kept between taps.
 */
package app.feed.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import callback.ResultCallback;
import com.lxj.xpopup.impl.AttachListPopupView;
import com.lxj.xpopup.core.PopupInfo;

public class DeleteClickListener implements View.OnClickListener {
    public final ActionCallback callback;

    public DeleteClickListener(ActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        PopupInfo popupInfo = new PopupInfo();
        popupInfo.anchorView = view;
        String[] actions = new String[] { "删除" };
        // 图片的id数组
        int[] iconIds = new int[0];
        ResultCallback menuListener = new ResultCallback() {
            @Override
            public void report(int action, String value) {
                callback.handler.delete(callback.position);
            }
        };
        AttachListPopupView attachListPopupView = new AttachListPopupView(context, 0, 0);
        attachListPopupView.E = actions;
        attachListPopupView.F = iconIds;
        attachListPopupView.D = Gravity.CENTER;
        attachListPopupView.G = menuListener;
        attachListPopupView.b = popupInfo;
        attachListPopupView.o();
    }
}
