/*
 * A Runnable that holds one target object and a kind code fixed at construction. run() uses the
 * code to choose which callback receives the target, and casts the target to the type that
 * callback needs.
 */
package androidx.room;

public final class AutoCloseTask implements Runnable {
    public final int kind;
    public final Object target;

    public AutoCloseTask(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The kind must match the target's type, or the cast throws ClassCastException when the
        // task runs. Any kind other than 0 or 1 falls through to the InvalidationTracker branch.
        switch (this.kind) {
            case 0:
                QueryInterceptorDatabase.x((QueryInterceptorDatabase) this.target);
                return;
            case 1:
                QueryInterceptorStatement.k((QueryInterceptorStatement) this.target);
                return;
            default:
                ((InvalidationTracker) this.target).onAutoCloseCallback();
                return;
        }
    }
}
