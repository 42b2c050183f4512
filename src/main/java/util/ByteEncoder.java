/*
 * Turns bytes into Base64 text through Android's Base64 with the flags passed on unchanged; e.g.
 * three bytes give four characters.
 */
package util;

import android.util.Base64;

public final class ByteEncoder {
    /** Base64 text of the bytes; flags as android.util.Base64's (2 = NO_WRAP, one line). */
    public static String encode(byte[] data, int flags) {
        return Base64.encodeToString(data, flags);
    }
}
