/*
 * Logs each sync error and returns a one-second timer, so the retried source resubscribes one
 * second later.
 */
package com.selmetix.imlib.connect.comm;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import io.reactivex.functions.Function;
import log.Logger;

public final class SyncErrorDelayMapper implements Function {
    @Override
    public final Object apply(Object obj) throws Exception {
        Logger.log("Sync error 马上下一次");
        return Observable.timer(1L, TimeUnit.SECONDS);
    }
}
