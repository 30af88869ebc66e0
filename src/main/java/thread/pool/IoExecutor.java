/*
 * Provides one shared executor, created on first use of its holder class, whose threads are named
 * io-pool-0, io-pool-1 and onward.
 */
package thread.pool;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class IoExecutor implements Executor {
    public final ThreadPoolExecutor executor;

    public static final class IoExecutorHolder {
        public static final IoExecutor INSTANCE = new IoExecutor();
    }

    public IoExecutor() {
        TimeUnit timeUnit = TimeUnit.SECONDS;
        SynchronousQueue<Runnable> synchronousQueue = new SynchronousQueue<>();
        String.format("io-pool-%d", 0);
        ThreadFactory defaultThreadFactory = Executors.defaultThreadFactory();
        AtomicLong atomicLong = new AtomicLong(0L);
        NamedThreadFactory namedThreadFactory = new NamedThreadFactory(defaultThreadFactory, "io-pool-%d", atomicLong, null);
        // With no core threads and a SynchronousQueue, each task goes straight to an idle thread
        // or a new one instead of waiting in a queue; idle threads end after 60 seconds, so an
        // unused pool holds no threads.
        this.executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, timeUnit, synchronousQueue, namedThreadFactory);
    }

    @Override // java.util.concurrent.Executor
    public final void execute(@NonNull Runnable runnable) {
        this.executor.execute(runnable);
    }
}
