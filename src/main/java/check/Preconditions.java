/*
 * Guards a condition by throwing IllegalStateException with the caller's message whenever the
 * condition is false.
 */
package check;

public final class Preconditions {
    /** Throws IllegalStateException with the message when the state is false. */
    public static void checkState(boolean state, String message) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }
}
