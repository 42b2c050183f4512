package rd;

import android.app.Activity;

/**
 * Same class as titlebar.TitleBar, under the name some screens import.
 */
public class TitleBar extends titlebar.TitleBar {
    public TitleBar(Activity activity) {
        super(activity);
    }
}
