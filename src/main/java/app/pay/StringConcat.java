/*
 * Joins four strings in order; a null part becomes "null".
 */
package app.pay;

public final class StringConcat {
    public static String concat4(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }
}
