/*
 * Provides one shared executor, created on first use of its holder class, that runs tasks one at a
 * time in submission order on a single thread named single-pool-N at the delegate factory's
 * default priority.
 */
package thread.pool;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class SingleExecutor implements Executor {
    public final ThreadPoolExecutor executor;

    public static final class SingleExecutorHolder {
        public static final SingleExecutor INSTANCE = new SingleExecutor();
    }

    public SingleExecutor() {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        LinkedBlockingQueue<Runnable> linkedBlockingQueue = new LinkedBlockingQueue<>();
        String.format("single-pool-%d", 0);
        ThreadFactory defaultThreadFactory = Executors.defaultThreadFactory();
        AtomicLong atomicLong = new AtomicLong(0L);
        NamedThreadFactory namedThreadFactory = new NamedThreadFactory(defaultThreadFactory, "single-pool-%d", atomicLong, null);
        // A core and maximum size of one with an unbounded queue runs every task in turn, so a
        // task that blocks delays every later one.
        this.executor = new ThreadPoolExecutor(1, 1, 0L, timeUnit, linkedBlockingQueue, namedThreadFactory);
    }

    @Override // java.util.concurrent.Executor
    public final void execute(@NonNull Runnable runnable) {
        this.executor.execute(runnable);
    }
}
