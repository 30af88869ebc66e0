package app.async;

import io.reactivex.internal.fuseable.QueueDisposable;

/**
 * Base class for a queue that does not support offer.
 *
 * @param <T> The value type.
 */
public abstract class QueueBase<T> implements QueueDisposable<T> {

    @Override
    public final boolean offer(T value) {
        // Subclasses supply values themselves, so offer always throws.
        throw new UnsupportedOperationException("Should not be called");
    }
}
