package app.async;

import app.queue.DisposableQueue;

/**
 * Base class for a queue that does not support offer.
 *
 * @param <T> The value type.
 */
public abstract class QueueBase<T> implements DisposableQueue<T> {

    @Override
    public final boolean offer(T value) {
        // Subclasses supply values themselves, so offer always throws.
        throw new UnsupportedOperationException("Should not be called");
    }
}
