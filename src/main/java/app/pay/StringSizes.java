package app.pay;

public final class StringSizes {
    /** A builder capacity: the length of value (4 for null) plus extra, as {@link CharCount#lengthPlus}. */
    public static int plusLength(String value, int extra) { return CharCount.lengthPlus(value, extra); }
}
