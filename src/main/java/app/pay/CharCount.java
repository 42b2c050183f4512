/*
 * Adds extra to the string's length; null counts as length four.
 */
package app.pay;

public final class CharCount {
    public static int lengthPlus(String value, int extra) {
        return String.valueOf(value).length() + extra;
    }
}
