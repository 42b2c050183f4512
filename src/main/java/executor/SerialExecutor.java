/*
 * Funnels tasks through a queue and hands them one by one to the shared network pool, so they run
 * sequentially on possibly different threads.
 */
package executor;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs tasks one after another in the order given, each on a network-pool thread once the one
 * before it has finished.
 */
public class SerialExecutor implements Executor {
    public static volatile SerialExecutor instance;

    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public Runnable active;

    @Override
    public synchronized void execute(final Runnable command) {
        // The finally starts the next queued task even when this one throws, so one failure cannot
        // stall the queue.
        tasks.offer(() -> {
            try {
                command.run();
            } finally {
                scheduleNext();
            }
        });
        // Starts the queue only when idle; otherwise the running task's finally will reach this
        // one.
        if (active == null) {
            scheduleNext();
        }
    }

    public synchronized void scheduleNext() {
        // poll gives null on an empty queue, which leaves active null so the next execute()
        // restarts the chain.
        active = tasks.poll();
        if (active != null) {
            app.pay.StringUtils.getNetworkExecutor().execute(active);
        }
    }
}
