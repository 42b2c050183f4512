/*
 * Wraps two reads of system state: a system property through StringUtils with a fallback, and
 * whether external storage is mounted.
 */
package app.pay;

import android.os.Environment;
import android.text.TextUtils;

public final class SystemProps {
    /**
     * The system property, or def when it is unset or empty, or when it cannot be read.
     */
    public static String getProperty(String key, String def) {
        String value = StringUtils.getSystemProperty(key);
        // TextUtils.isEmpty is true for both null and "", so either one yields def.
        return TextUtils.isEmpty(value) ? def : value;
    }

    /** True while external storage is mounted read-write. */
    public static boolean isExternalStorageReady() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
