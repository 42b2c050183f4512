/*
 * An Executor over a cached thread pool with daemon threads named network-1, network-2 and so on.
 */
package executor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/** Runs network work on a pool of background threads, several at a time. */
public class NetworkExecutor implements Executor {
    public static volatile NetworkExecutor instance;

    /**
     * The counter only numbers thread names; it starts at 0, so the first thread is network-1.
     */
    public final AtomicInteger count = new AtomicInteger();
    /**
     * A cached pool reuses idle threads and creates new ones when all are busy, with no upper
     * bound on concurrency.
     */
    public final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "network-" + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    });

    @Override
    public void execute(Runnable command) {
        executor.execute(command);
    }
}
