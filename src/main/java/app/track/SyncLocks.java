/*
 * Provides a single static object, LOCK, that code can share as a monitor.
 */
package app.track;

public final class SyncLocks {
    public static final Object LOCK = new Object();

    static {
        String.valueOf(15);
        String.valueOf(16);
    }
}
