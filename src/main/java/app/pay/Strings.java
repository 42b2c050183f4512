/*
 * A string join that treats null parts as empty text.
 */
package app.pay;

public final class Strings {
    /**
     * Joins the two texts; a null part counts as "", so concat("a", null) gives "a".
     */
    public static String concat(String first, String second) {
        // With both parts null the result is empty rather than "nullnull".
        return (first == null ? "" : first) + (second == null ? "" : second);
    }
}
