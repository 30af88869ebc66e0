/*
 * Thread-safe holder of RxJava disposables. add stores each one until dispose runs. dispose sets
 * the volatile flag once, detaches the list under the lock and disposes the entries. Any later add
 * disposes its argument immediately.
 */
package disposal;

import collections.ObserverList;

import io.reactivex.disposables.Disposable;

/**
 * Holds disposables until they are disposed all at once; a disposable added after that is disposed
 * at once.
 */
public class DisposableContainer {

    public volatile boolean disposed;

    public ObserverList<Disposable> entries;

    public final void add(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        // Double-checked: the volatile read skips the lock once disposed. The second check under
        // the lock stops an add from landing in a list that dispose has already taken.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    if (entries == null) {
                        entries = new ObserverList<>();
                    }
                    entries.add(disposable);
                    return;
                }
            }
        }
        disposable.dispose();
    }

    public final void dispose() {
        if (disposed) {
            return;
        }
        ObserverList<Disposable> pending;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            pending = entries;
            entries = null;
        }
        // The entries are disposed after the monitor is released, so their dispose callbacks run
        // without holding this object's lock.
        disposeAll(pending);
    }

    public static void disposeAll(ObserverList<Disposable> pending) {
        if (pending == null) {
            return;
        }
        for (Disposable disposable : pending) {
            disposable.dispose();
        }
    }
}
