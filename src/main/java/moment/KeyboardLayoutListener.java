package moment;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import util.DensityUtils;

import logging.Logger2;

public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CommentDialog owner;

    public KeyboardLayoutListener(CommentDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {
        // 获取根布局Rect
        Rect rect = new Rect();
        owner.binding.inputLayout.getWindowVisibleDisplayFrame(rect);

        // 获取根视图的高度
        int screenHeight = owner.binding.inputLayout.getRootView().getHeight();

        // 计算软键盘高度
        int keypadHeight = screenHeight - rect.bottom;

        Logger2.debug("test", "screenHeight:" + screenHeight);
        Logger2.debug("test", "top:" + rect.top);
        Logger2.debug("test", "bottom:" + rect.bottom);
        Logger2.debug("test", "Size: " + keypadHeight);

        // An open keyboard shrinks the visible frame's bottom, and gaps over 15% of the root's
        // height count as open, so a navigation bar alone does not. Root 2400 with bottom 1500
        // gives 900, scrolled to 900 plus 120 dp.
        if (keypadHeight > screenHeight * 0.15) {
            // 若超出根视图高度的15%,则判定软键盘打开
            owner.binding.inputLayout.scrollTo(0, keypadHeight + DensityUtils.dp2px(owner.context, 120));
        } else {
            // 否则判定软键盘关闭
            owner.binding.inputLayout.scrollTo(0, 0);
        }
    }
}
