package app.pay;

/** Produces a String equivalent to new StringBuilder(capacity).append(prefix).append(suffix).toString() */
public final class IntStringBuilder {
    /**
     * Capacity only presizes the buffer; it never truncates or pads text.
     */
    public static String buildString(int capacity, String prefix, int suffix) {
        return new StringBuilder(capacity).append(prefix).append(suffix).toString();
    }
}
