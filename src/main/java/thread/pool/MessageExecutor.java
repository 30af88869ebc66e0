/*
 * Provides one shared executor, created on first use of its holder class, that runs tasks strictly
 * one at a time in submission order on a thread named message-pool-N with priority 10.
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

public final class MessageExecutor implements Executor {
    public final ThreadPoolExecutor executor;

    public static final class MessageExecutorHolder {
        public static final MessageExecutor INSTANCE = new MessageExecutor();
    }

    public MessageExecutor() {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        LinkedBlockingQueue<Runnable> linkedBlockingQueue = new LinkedBlockingQueue<>();
        Integer num = 10;
        String.format("message-pool-%d", 0);
        ThreadFactory defaultThreadFactory = Executors.defaultThreadFactory();
        AtomicLong atomicLong = new AtomicLong(0L);
        NamedThreadFactory namedThreadFactory = new NamedThreadFactory(defaultThreadFactory, "message-pool-%d", atomicLong, num);
        // One core and one maximum thread with an unbounded queue means tasks wait in FIFO order
        // instead of being turned away for lack of room; the zero keep-alive has no effect because
        // the core thread is not timed out.
        this.executor = new ThreadPoolExecutor(1, 1, 0L, timeUnit, linkedBlockingQueue, namedThreadFactory);
    }

    @Override // java.util.concurrent.Executor
    public final void execute(@NonNull Runnable runnable) {
        this.executor.execute(runnable);
    }
}
