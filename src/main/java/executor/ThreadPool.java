package executor;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/** The shared background pool of the push code (a scheduled pool, as its callers cast it). */
public final class ThreadPool {
    /**
     * Two core threads, made when the class is first used and never shut down here.
     */
    private static final ScheduledExecutorService EXECUTOR = Executors.newScheduledThreadPool(2);

    private ThreadPool() {
    }

    public static ScheduledExecutorService getExecutor() {
        return EXECUTOR;
    }
}
