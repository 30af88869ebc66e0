/*
 * A Runnable that stores a Closeable target and a kind code. When run, it passes the target to one
 * of three static hooks, casting it to the database or statement wrapper that hook expects.
 */
package androidx.room;

import java.io.Closeable;

public final class CloseCallbackTask implements Runnable {
    public final int kind;
    public final Closeable target;

    public CloseCallbackTask(Closeable closeable, int kind) {
        this.kind = kind;
        this.target = closeable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds 0 and 1 both expect a QueryInterceptorDatabase but reach different hooks, and
        // every other value expects a QueryInterceptorStatement. A wrong pairing fails only when
        // the task runs.
        switch (this.kind) {
            case 0:
                QueryInterceptorDatabase.k((QueryInterceptorDatabase) this.target);
                return;
            case 1:
                QueryInterceptorDatabase.a((QueryInterceptorDatabase) this.target);
                return;
            default:
                QueryInterceptorStatement.g((QueryInterceptorStatement) this.target);
                return;
        }
    }
}
