/*
 * Formats with US conventions whatever the device locale: format("%.3f", 1.5) gives "1.500" even
 * where the decimal separator is a comma.
 */
package text;

import java.util.Locale;

public final class StringFormat {
    /** String.format with Locale.US, so "%.3f" always writes a '.' (CSS and protocol text). */
    public static String format(String format, Object... args) {
        return String.format(Locale.US, format, args);
    }
}
