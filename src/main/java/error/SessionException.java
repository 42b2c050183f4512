/*
 * A checked exception with the four usual constructors, so callers must catch or declare it; it
 * adds no state of its own.
 */
package error;

/**
 * A session error.
 */
public class SessionException extends Exception {
    public SessionException() {
        super();
    }

    public SessionException(String message) {
        super(message);
    }

    public SessionException(String message, Throwable cause) {
        super(message, cause);
    }

    public SessionException(Throwable cause) {
        super(cause);
    }
}
