/*
 * Hosts one scrollable child and decides, per gesture, whether its parents may take the touch. On
 * ACTION_DOWN it records the start point and blocks parent interception. On ACTION_MOVE, once the
 * drag passes the touch slop, it keeps the parents blocked only for a mostly horizontal drag the
 * child can still follow. It never intercepts for itself, so the child always receives the events.
 */
package com.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Wraps a horizontally scrolling child (a pager or list) placed inside another pager: while the
 * child can still scroll in the drag direction, the parents are asked not to intercept the touch.
 */
public class NestedScrollableHost extends FrameLayout {
    /**
     * The system's scaled touch slop in pixels; movement at or below it in both axes changes
     * nothing.
     */
    public int touchSlop;
    public float initialX;
    public float initialY;

    public NestedScrollableHost(@NonNull Context context) {
        this(context, null);
    }

    public NestedScrollableHost(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View child() {
        // Only the first child is considered, so any further children have no effect on
        // interception.
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** Whether the child can scroll horizontally against the drag of delta pixels. */
    public boolean canChildScroll(float delta) {
        View child = child();
        // A finger moving left (delta below zero) needs the content to move right, so direction 1
        // is checked. For example, dx = -30 asks canScrollHorizontally(1), and dx = +30 asks
        // canScrollHorizontally(-1).
        return child != null && child.canScrollHorizontally(delta < 0 ? 1 : -1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (child() != null) {
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                initialX = e.getX();
                initialY = e.getY();
                // Blocking at touch-down keeps an outer pager from claiming the gesture before the
                // direction is known; the first move past the slop then settles it.
                getParent().requestDisallowInterceptTouchEvent(true);
            } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
                float dx = e.getX() - initialX;
                float dy = e.getY() - initialY;
                // With slop 8, a move of dx = 5, dy = 3 keeps the earlier decision. A move of dx =
                // 20, dy = 4 is horizontal, so the child's ability to scroll decides.
                if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                    // Vertical drags and drags the child can't follow go to the parents.
                    boolean horizontal = Math.abs(dx) > Math.abs(dy);
                    getParent().requestDisallowInterceptTouchEvent(horizontal && canChildScroll(dx));
                }
            }
        }
        // FrameLayout's default is not to intercept, so the events continue down to the child.
        return super.onInterceptTouchEvent(e);
    }
}
