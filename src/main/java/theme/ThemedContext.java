/*
 * Wraps a context in a theme overlay and also keeps the overlay's style id in a public field for
 * code that needs to read it.
 */
package theme;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

/** A context wrapped in a theme overlay; themeResource is the overlay's style id. */
public class ThemedContext extends ContextThemeWrapper {
    public final int themeResource;

    public ThemedContext(Context base, int themeResource) {
        super(base, themeResource);
        this.themeResource = themeResource;
    }
}
