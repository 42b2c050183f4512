package callback;

public interface ResultCallback {
    /**
     * Reports a result as an integer status plus a message.
     */
    void report(int status, String msg);
}
