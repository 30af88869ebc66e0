package app.async;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.internal.fuseable.QueueDisposable;

/**
 * Base class for a queue that keeps its state in an atomic integer and does not support offer.
 *
 * @param <T> The value type.
 */
public abstract class AtomicQueueBase<T> extends AtomicInteger implements QueueDisposable<T> {

    /**
     * Needed because AtomicInteger is Serializable. The integer value holds the subclass's state.
     */
    private static final long serialVersionUID = -1001730202384742097L;

    @Override
    public final boolean offer(T value) {
        // Values come only from the subclass, never through offer.
        throw new UnsupportedOperationException("Should not be called");
    }
}
