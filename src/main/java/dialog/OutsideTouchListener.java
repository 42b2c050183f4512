/*
 * Turns touches that land outside a dialog's visible content into the dialog's own outside-touch
 * handling. The constructor keeps the padding's left and top offsets and the window touch slop. On
 * each event, onTouch rebuilds the content bounds, hands a modified copy of any outside event to
 * Dialog.onTouchEvent and returns its result.
 */
package dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 设置触摸弹框区域外部监听
 */
public class OutsideTouchListener implements View.OnTouchListener {
    public final int top, left;
    public final Dialog dialog;
    public final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect padding) {
        this.dialog = dialog;
        left = padding.left;
        top = padding.top;
        ViewConfiguration viewConfiguration = ViewConfiguration.get(dialog.getContext());
        touchSlop = viewConfiguration.getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View decorView = v.findViewById(android.R.id.content);
        int leftOffset = left + decorView.getLeft();
        int right = leftOffset + decorView.getWidth();
        int topOffset = top + decorView.getTop();
        int bottom = topOffset + decorView.getHeight();
        // The bounds are the content view's position shifted by the padding; with left 20, content
        // at 0 and width 1000, x from 20 up to 1020 counts as inside.
        RectF rectF = new RectF(leftOffset, topOffset, right, bottom);
        if (!rectF.contains(event.getX(), event.getY())) {
            MotionEvent obtain = MotionEvent.obtain(event);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                obtain.setAction(MotionEvent.ACTION_OUTSIDE);
            }
            // Older releases count only a DOWN outside the window as an outside touch, so the copy
            // becomes a DOWN placed one pixel past the negative slop margin.
            if (Build.VERSION.SDK_INT < 28) {
                obtain.setAction(MotionEvent.ACTION_DOWN);
                obtain.setLocation(-touchSlop - 1, -touchSlop - 1);
            }
            v.performClick();
            boolean handled = dialog.onTouchEvent(obtain);
            obtain.recycle();
            return handled;
        } else {
            return false;
        }
    }
}
