/*
 * Opens the management popup for a product row when its menu button is tapped. The entries depend
 * on the product's status: status 0 offers a top toggle and a take-down, status 2 offers a delete,
 * and any other status shows nothing. The chosen entry is passed to the ProductListContract with
 * the row position captured when the listener was built.
 */
package app.feed.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import app.market.ProductParcel;
import callback.ResultCallback;
import com.lxj.xpopup.impl.AttachListPopupView;
import contract.ProductListContract;
import com.lxj.xpopup.core.PopupInfo;

/**
 * 商品管理菜单
 */

public class ItemMenuClickListener implements View.OnClickListener {
    public final ProductViewHolder holder;
    public final ProductParcel item;
    public final ProductListContract listener;
    public final int position;

    public ItemMenuClickListener(ProductViewHolder holder, ProductParcel item, ProductListContract listener, int position) {
        this.holder = holder;
        this.item = item;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Clicks from any view other than this holder's menu button are ignored, so attaching the
        // listener elsewhere has no effect.
        if (v == holder.menuButton) {
            if (item.getStatus() == 0) {
                Context context = v.getContext();
                PopupInfo popupInfo = new PopupInfo();
                popupInfo.anchorView = v;
                // The first label follows item.isTop(), so a product already on top offers to
                // cancel it, while index 0 calls toggleTop in both cases.
                String[] actions = new String[] { item.isTop() ? "取消置顶" : "置顶", "下架" };
                // 图片的id数组
                int[] iconIds = new int[0];
                ResultCallback menuListener = new ResultCallback() {
                    @Override
                    public void report(int action, String value) {
                        // Index 0 is the top toggle; every other index, which here can only be the
                        // second entry, takes the product down.
                        if (action == 0) {
                            listener.toggleTop(position);
                        } else {
                            listener.takeDown(position);
                        }
                    }
                };
                AttachListPopupView attachListPopupView = new AttachListPopupView(context, 0, 0);
                attachListPopupView.E = actions;
                attachListPopupView.F = iconIds;
                attachListPopupView.D = Gravity.CENTER;
                attachListPopupView.G = menuListener;
                attachListPopupView.b = popupInfo;
                attachListPopupView.o();
            } else if (item.getStatus() == 2) {
                Context context = v.getContext();
                PopupInfo popupInfo = new PopupInfo();
                popupInfo.anchorView = v;
                String[] actions = new String[] { "删除" };
                // 图片的id数组
                int[] iconIds = new int[0];
                ResultCallback menuListener = new ResultCallback() {
                    @Override
                    public void report(int action, String value) {
                        // The menu has one entry, so every report deletes the row without checking
                        // the index.
                        listener.deleteItem(position);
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
    }
}
