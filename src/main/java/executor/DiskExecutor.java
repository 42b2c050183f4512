/*
 * An Executor facade over one daemon thread, so submitted tasks run strictly one at a time in
 * submission order.
 */
package executor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs disk work on one background thread, in the order given. */
public class DiskExecutor implements Executor {
    /**
     * A shared slot for the instance; nothing in this class assigns it.
     */
    public static volatile DiskExecutor instance;

    public final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "disk-io");
        // As a daemon thread, it does not keep the JVM alive on its own.
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
