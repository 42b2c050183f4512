/*
 * Abstract action bar contract: subclasses must supply the navigation mode, themed context, key
 * shortcuts, configuration handling, title and show/hide settings. Optional features (expanded
 * action views, icon, menu key, action modes, collapsing) default to returning false or null, and
 * onDestroy does nothing. LayoutParams adds a gravity field that each constructor fills in its own
 * way.
 */
package app.compat;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.appcompat.view.ActionMode;
import app.pay.StyleableAttrs;

public abstract class ActionBar {

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public int gravity = 0;

        public LayoutParams(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
            // Reads the first attribute of StyleableAttrs.attrs as an int, defaulting to 0 when
            // unset, and recycles the TypedArray at once because it is pooled.
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, StyleableAttrs.attrs);
            gravity = typedArray.getInt(0, 0);
            typedArray.recycle();
        }

        public LayoutParams(int layoutWidth, int layoutHeight) {
            super(layoutWidth, layoutHeight);
            // 8388627 is Gravity.START | Gravity.CENTER_VERTICAL, so params built from a size
            // alone align to the start edge and centre vertically.
            gravity = 8388627;
        }

        public LayoutParams(LayoutParams layoutParams) {
            super(layoutParams);
            gravity = layoutParams.gravity;
        }

        public LayoutParams(ViewGroup.LayoutParams layoutParams) {
            // Generic params carry no gravity, so it stays at the field default 0; only the
            // LayoutParams copy constructor keeps the source's gravity.
            super(layoutParams);
        }
    }

    @Deprecated
    public static abstract class OnMenuVisibilityListener {
        public abstract void onMenuVisibilityChanged();
    }

    public interface OnOffsetListener {
        void onOffsetChanged(boolean flag);
    }

    public abstract void enableContentAnimations(boolean enabled);

    public boolean hasExpandedActionView() {
        return false;
    }

    public boolean hasIcon() {
        return false;
    }

    public abstract int getNavigationMode();

    public abstract Context getThemedContext();

    public abstract boolean onKeyShortcut(int keyCode, KeyEvent keyEvent);

    public boolean onMenuKeyEvent(KeyEvent keyEvent) {
        return false;
    }

    public abstract void onConfigurationChanged(Configuration configuration);

    public void onDestroy() {

    }

    public abstract void setHomeButtonEnabled(boolean enabled);

    public abstract void setHideOnContentScroll(boolean hideOnContentScroll);

    public abstract void setShowHideAnimationEnabled(boolean enabled);

    public abstract void setWindowTitle(CharSequence title);

    public abstract boolean isShowing();

    /**
     * Null means no action mode was started; subclasses that support action modes must override
     * this.
     */
    public ActionMode startActionMode(ActionMode.Callback actionModeCallback) {
        return null;
    }

    public boolean collapseActionView() {
        return false;
    }
}
