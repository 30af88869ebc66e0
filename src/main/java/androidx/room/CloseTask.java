/*
 * A deferred two-way dispatch: run() hands the stored Closeable to a database hook for kind 0, or
 * to a statement hook for any other kind.
 */
package androidx.room;

import java.io.Closeable;

public final class CloseTask implements Runnable {
    public final int kind;
    public final Closeable target;

    public CloseTask(Closeable closeable, int kind) {
        this.kind = kind;
        this.target = closeable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only the value 0 is special. Every non-zero kind, negative values included, takes the
        // statement branch and requires a QueryInterceptorStatement target.
        switch (this.kind) {
            case 0:
                QueryInterceptorDatabase.g((QueryInterceptorDatabase) this.target);
                return;
            default:
                QueryInterceptorStatement.a((QueryInterceptorStatement) this.target);
                return;
        }
    }
}
