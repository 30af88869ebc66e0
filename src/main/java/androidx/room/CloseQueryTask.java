/*
 * Defers one of three static hooks on a Closeable target until run() is called. The kind code
 * chosen at construction selects the hook and the cast applied to the target.
 */
package androidx.room;

import java.io.Closeable;

public final class CloseQueryTask implements Runnable {
    public final int kind;
    public final Closeable target;

    public CloseQueryTask(Closeable closeable, int kind) {
        this.kind = kind;
        this.target = closeable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds 0 and 1 cast to QueryInterceptorDatabase and any other value casts to
        // QueryInterceptorStatement. The target must therefore have been built as the matching
        // wrapper.
        switch (this.kind) {
            case 0:
                QueryInterceptorDatabase.P((QueryInterceptorDatabase) this.target);
                return;
            case 1:
                QueryInterceptorDatabase.Q((QueryInterceptorDatabase) this.target);
                return;
            default:
                QueryInterceptorStatement.x((QueryInterceptorStatement) this.target);
                return;
        }
    }
}
