/*
 * Pairs a pending task result with when it was wrapped, using elapsedRealtime, a monotonic clock
 * that includes deep sleep.
 */
package app.welvatra;

import android.os.SystemClock;

import java.util.concurrent.Future;

import grs.TaskResult;

public final  class TimedFuture {
    public final Future<TaskResult> future;
    public final long startTime;
    public TimedFuture(Future<TaskResult> future) {
        this.future = future;
        this.startTime = SystemClock.elapsedRealtime();
    }
}
