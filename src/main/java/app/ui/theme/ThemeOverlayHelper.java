/*
 * Builds the context a view should inflate with when its attributes name a theme overlay.
 */
package app.ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.product.show.R;

import theme.ThemedContext;

public class ThemeOverlayHelper {
    /**
     * Index 0 is android:theme and index 1 the app theme attribute; the order matters because
     * index 0 wins when both are set.
     */
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    /**
     * Holds a single attribute id, read below as the overlay theme reference.
     */
    public static final int[] styleAttrs = {2130969482};

    // Wraps the context in the overlay theme named by the style attribute, then re-applies the view's own theme on top.
    public static Context applyThemeOverlay(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray overlayArray = context.obtainStyledAttributes(attributeSet, styleAttrs, defStyleAttr, defStyleRes);
        int resourceId = overlayArray.getResourceId(0, 0);
        overlayArray.recycle();
        boolean needsWrap = true;
        // A context already themed with this same overlay is returned unwrapped, so nested views
        // with one overlay do not stack wrappers.
        if (context instanceof ThemedContext) {
            ThemedContext themedContext = (ThemedContext) context;
            int currentTheme = themedContext.themeResource;
            if (currentTheme == resourceId) {
                needsWrap = false;
            }
        }
        // A resource id of 0 means no overlay was given, and the original context is returned.
        if (resourceId != 0 && needsWrap) {
            ThemedContext wrappedContext = new ThemedContext(context, resourceId);
            TypedArray themeArray = context.obtainStyledAttributes(attributeSet, themeAttrs);
            int themeId = themeArray.getResourceId(0, 0);
            int appThemeId = themeArray.getResourceId(1, 0);
            themeArray.recycle();
            // Example: android:theme unset, so 0, with the app attribute set to T means T is
            // applied.
            if (themeId == 0) {
                themeId = appThemeId;
            }
            if (themeId != 0) {
                // force=true lets the view's own theme override the overlay's values.
                wrappedContext.getTheme().applyStyle(themeId, true);
            }
            return wrappedContext;
        }
        return context;
    }
}
