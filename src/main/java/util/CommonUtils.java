/*
 * Adds findChildView, which only forwards to the inherited findChildViewById with the same
 * arguments.
 */
package util;

import android.view.View;

import app.pay.CollectionUtils;

/** The helpers of {@link CollectionUtils} under the name some callers use. */
public class CommonUtils extends CollectionUtils {
    public static <T extends View> T findChildView(View parent, int id) { return findChildViewById(parent, id); }
}
