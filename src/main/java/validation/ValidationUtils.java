/*
 * Performs a Kotlin-style null check on a parameter, throwing NullPointerException with a message
 * that names the parameter.
 */
package validation;

public final class ValidationUtils {
    /** Throws NullPointerException naming the parameter when the value is null (Kotlin's parameter check). */
    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }
}
