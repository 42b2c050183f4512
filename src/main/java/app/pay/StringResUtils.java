/*
 * Appends the resource string to the caller's buffer, changing it, and returns the whole buffer's
 * text.
 */
package app.pay;

import android.content.Context;

public final class StringResUtils {
    public static String appendResourceString(Context context, int stringResId, StringBuilder sharedBuffer) {
        sharedBuffer.append(context.getString(stringResId));
        return sharedBuffer.toString();
    }
}
