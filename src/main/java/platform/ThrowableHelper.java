/*
 * Wraps Throwable.addSuppressed behind one shared instance, so callers can attach a secondary
 * exception to the one being thrown.
 */
package platform;

/** Platform helpers for throwables. */
public class ThrowableHelper {
    public static final ThrowableHelper instance = new ThrowableHelper();

    /** Attaches exception to cause as suppressed (Throwable.addSuppressed). */
    public void addSuppressed(Throwable cause, Throwable exception) {
        cause.addSuppressed(exception);
    }
}
