/*
 * Moves a popup's content view upward while the soft keyboard is open, so that the popup or its
 * focused text field stays above the keyboard. run reads the keyboard height last stored in
 * PopupState.lastKeyboardHeight, so LayoutListener sets that value before it posts this runnable.
 * run then finds the focused EditText inside the popup and measures the content and popup heights.
 * It picks a shift according to the popup's type and animates the content view's translationY to
 * minus that shift.
 */
package app.popup;

import android.view.animation.OvershootInterpolator;
import android.widget.EditText;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.core.PositionPopupView;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;

public final class KeyboardShifter implements Runnable {
    public final BasePopupView popupView;

    public KeyboardShifter(BasePopupView popupView) {
        this.popupView = popupView;
    }

    @Override
    public void run() {
        int shift = 0;
        int keyboardHeight = PopupState.lastKeyboardHeight;
        BasePopupView popup = popupView;
        // Position, attach and bubble-attach popups are never shifted, and neither is any popup
        // whose b field is null.
        if (popup.b == null
                || popup instanceof PositionPopupView
                || popup instanceof AttachPopupView || popup instanceof BubbleAttachPopupView) {
            return;
        }

        // Get focused EditText.
        ArrayList<EditText> edits = new ArrayList<>();
        PopupState.findEditTexts(edits, popup);
        EditText field = null;
        // Only the first focused field in search order is used; when none is focused, field stays
        // null and fieldBottom stays 0.
        for (EditText f : edits) {
            if (f.isFocused()) {
                field = f;
                break;
            }
        }
        int contentHeight = popup.getPopupContentView().getHeight();
        int width = popup.getPopupContentView().getWidth();
        if (popup.getPopupImplView() != null) {
            // When the implementation view's measured height is smaller than the content view's
            // height, it caps contentHeight.
            contentHeight = Math.min(contentHeight, popup.getPopupImplView().getMeasuredHeight());
            width = Math.min(width, popup.getPopupImplView().getMeasuredWidth());
        }
        // Get popup height.
        int height = popup.getMeasuredHeight();

        // Bottom edge of the focused field in window coordinates.
        int fieldBottom = 0;
        if (field != null) {
            int[] location = new int[2];
            field.getLocationInWindow(location);
            fieldBottom = location[1] + field.getMeasuredHeight();
        }

        // Popup position shift.
        if (popup instanceof FullScreenPopupView
                || popup instanceof DrawerPopupView) {
            // The shift is how far the field's bottom plus the keyboard height passes the popup
            // height, corrected for the translation already applied. For example, keyboard 800,
            // field bottom 1500, height 2000 and translation -100 give 800 + 1500 - 2000 + 100 =
            // 400.
            shift = (int) (keyboardHeight + fieldBottom - height - popup.getPopupContentView().getTranslationY());
            if (field == null || shift <= 0) {
                shift = 0;
            }
        } else if (popup instanceof CenterPopupView) {
            // Centred content has its bottom edge at (contentHeight + height) / 2, and adding the
            // keyboard height and subtracting the popup height gives the overlap. For example,
            // content 600, height 2000 and keyboard 800 give 1300 + 800 - 2000 = 100; a negative
            // result is clamped to 0.
            shift = Math.max(0, (contentHeight + height) / 2 + keyboardHeight - height);
        } else if (popup instanceof BottomPopupView) {
            // Bottom popups rise by the full keyboard height, whatever field is focused.
            shift = keyboardHeight;
        } else if (popup instanceof PartShadowPopupView) {
            shift = (int) (keyboardHeight + fieldBottom - height - popup.getPopupContentView().getTranslationY());
            if (field == null || shift <= 0) {
                shift = 0;
            }
        }
        // A negative translation moves the content up, and an OvershootInterpolator with tension 0
        // eases in without overshooting. Popups of any other type get a shift of 0, which moves
        // the content back to its rest position.
        popup.getPopupContentView().animate().translationY(-shift).setDuration(100)
                .setInterpolator(new OvershootInterpolator(0)).start();
    }
}
