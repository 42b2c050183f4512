/*
 * Returns a StringBuilder of the given capacity holding the four strings in order.
 */
package app.pay;

public final class StringBuilderFactory {
    public static StringBuilder newStringBuilder(int capacity, String s1, String s2, String s3, String s4) {
        return new StringBuilder(capacity).append(s1).append(s2).append(s3).append(s4);
    }

}
