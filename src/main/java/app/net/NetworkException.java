/*
 * Checked exception for network failures that carries a message, a cause or both, and this class
 * always reports itself as retryable.
 */
package app.net;

public class NetworkException extends Exception {

    private static final long serialVersionUID = 1L;

    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }

    public NetworkException(String message) {
        super(message);
    }

    public NetworkException(Throwable cause) {
        super(cause);
    }

    public boolean isRetryable() {
        return true;
    }
}
