/*
 * Returns true when a string is null or empty, using the platform's TextUtils.isEmpty check.
 */
package util;

import android.text.TextUtils;

public final class Preconditions {
    /**
     * True when the value is still to be found: null or "". PayUtils.getUuid looks an id up, and
     * falls back to a generated one, while this holds.
     */
    public static boolean isValid(String value) {
        return TextUtils.isEmpty(value);
    }
}
