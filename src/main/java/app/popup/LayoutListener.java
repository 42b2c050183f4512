/*
 * Watches the global layout passes of a window to detect the soft keyboard opening or closing,
 * reading the height through KeyboardUtil.getKeyboardHeight. The one-element lastVisibleHeight
 * array holds the previous reading, so only a change in height triggers any work. When the
 * keyboard opens, the listener stores the height in PopupState and posts a KeyboardShifter to the
 * enclosing popup. When it closes, the popup content is animated back to translation 0. popupRef
 * must be the popup's inner listener type, or the cast throws ClassCastException.
 */
package app.popup;

import android.view.ViewTreeObserver;
import android.view.Window;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BasePopupView$a$a;
import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.lxj.xpopup.core.PositionPopupView;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;

/**
 * Keyboard layout listener.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Window window;
    /**
     * An array of length one, so the previous reading can be updated in place between layout
     * passes.
     */
    public final int[] lastVisibleHeight;
    public final KeyboardUtil.PopupRef popupRef;

    public LayoutListener(Window window, int[] lastVisibleHeight, KeyboardUtil.PopupRef popupRef) {
        this.window = window;
        this.lastVisibleHeight = lastVisibleHeight;
        this.popupRef = popupRef;
    }

    @Override
    public void onGlobalLayout() {
        int visibleHeight = KeyboardUtil.getKeyboardHeight(window);
        // Layout passes that report the same height are ignored, so at most one shift is posted
        // per change.
        if (lastVisibleHeight[0] != visibleHeight) {
            // The listener is the popup's inner class; reach its enclosing popup view.
            BasePopupView$a$a listener = (BasePopupView$a$a) popupRef;
            BasePopupView popup = listener.this$1.this$0;
            if (visibleHeight == 0) { // Keyboard closed.
                if (!(popup instanceof PositionPopupView)
                        && !(popup instanceof AttachPopupView)
                        && !(popup instanceof BubbleAttachPopupView)) {
                    boolean reset = true;
                    if (popup instanceof FullScreenPopupView) {
                            FullScreenPopupView fsp = (FullScreenPopupView) popup;
                            // A full-screen popup whose content has transient state, such as a
                            // running animation, keeps its current translation.
                            if (fsp.getPopupContentView().hasTransientState()) {
                                reset = false;
                            }
                    }
                    if (reset) {
                        popup.getPopupContentView().animate().translationY(0f)
                                .setDuration(100).start();
                    }
                }
                // h is cleared on every close, including for the popup types whose translation is
                // left untouched.
                popup.h = false;
            } else if (!(popup instanceof PartShadowPopupView)
                    || popup.f != 2) { // Keyboard opened.
                // Stored before posting, because KeyboardShifter reads this static field when it
                // runs.
                PopupState.lastKeyboardHeight = visibleHeight;
                popup.post(new KeyboardShifter(popup));
                popup.h = true;
            }
            lastVisibleHeight[0] = visibleHeight;
        }
    }
}
