/*
 * Measures the soft keyboard from how much of a window's decor view lies below its visible display
 * frame. barsHeight is static state shared by all calls: small covers store it, and large covers
 * subtract it. A call made while the keyboard is closed must therefore come first for the bar
 * height to be known.
 */
package app.popup;

import android.graphics.Rect;
import android.view.View;
import android.view.Window;

/**
 * Soft-keyboard height from the window's visible frame, as LayoutListener reads it on each layout.
 */
public final class KeyboardUtil {
    /** The part of the window hidden by system bars alone, learnt while no keyboard shows. */
    public static int barsHeight;

    private KeyboardUtil() {
    }

    /** The popup's keyboard listener, handed to LayoutListener. */
    public interface PopupRef {
    }

    /**
     * Height of the window covered below the visible frame, less the system bars; 0 when the
     * keyboard is closed. A cover no taller than a fifth of the window counts as bars only.
     */
    public static int getKeyboardHeight(Window window) {
        View decorView = window.getDecorView();
        Rect frame = new Rect();
        decorView.getWindowVisibleDisplayFrame(frame);
        int covered = Math.abs(decorView.getBottom() - frame.bottom);
        // Example: a decor height of 2000 gives a limit of 400. A cover of 120 is stored as bars,
        // and a later cover of 920 returns 800.
        if (covered <= decorView.getHeight() / 5) {
            barsHeight = covered;
            return 0;
        }
        return covered - barsHeight;
    }
}
