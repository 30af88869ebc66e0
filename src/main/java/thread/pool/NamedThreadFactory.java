/*
 * Wraps another thread factory and renames or reprioritizes each thread it makes.
 */
package thread.pool;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate;
    public final String namePattern;
    public final AtomicLong counter;
    public final Integer priority;

    /**
     * Each pool passes its own counter, so numbering is per pool; a null pattern or a null
     * priority keeps what the delegate set.
     */
    public NamedThreadFactory(ThreadFactory threadFactory, String str, AtomicLong atomicLong, Integer num) {
        this.delegate = threadFactory;
        this.namePattern = str;
        this.counter = atomicLong;
        this.priority = num;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        Thread newThread = this.delegate.newThread(runnable);
        String str = this.namePattern;
        if (str != null) {
            // getAndIncrement gives the first thread 0, so the pattern io-pool-%d yields
            // io-pool-0, then io-pool-1, with distinct numbers even when threads are created
            // concurrently.
            newThread.setName(String.format(str, Long.valueOf(this.counter.getAndIncrement())));
        }
        Integer num = this.priority;
        if (num != null) {
            newThread.setPriority(num.intValue());
        }
        return newThread;
    }
}
