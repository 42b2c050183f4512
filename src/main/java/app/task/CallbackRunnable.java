/*
 * Wraps an optional Runnable so it can be posted without the poster checking for null.
 */
package app.task;

/**
 * Runs a callback that may be absent; SizeAdjuster posts it once the new sizes are applied.
 */
public final class CallbackRunnable implements Runnable {
    public final Runnable callback;

    public CallbackRunnable(Runnable callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // A null callback makes run do nothing.
        if (callback != null) {
            callback.run();
        }
    }
}
