package callback;

public interface ResultCallback<T> {

    /**
     * Reports a result code with its values.
     */
    default void onResult(int code, T... results) {
    }

    /**
     * Reports a result as an integer status plus a message.
     */
    default void report(int status, String msg) {
    }

    /**
     * Reports a failure with its message, code and extra text.
     */
    default void onError(String msg, int code, String ext) {
    }
}
