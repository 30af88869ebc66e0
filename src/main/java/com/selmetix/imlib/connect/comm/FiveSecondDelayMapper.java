/*
 * Maps any input to an Observable that emits once after five seconds, spacing out the repeated
 * pings.
 */
package com.selmetix.imlib.connect.comm;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import io.reactivex.functions.Function;

public final class FiveSecondDelayMapper implements Function {
    @Override
    public final Object apply(Object obj) throws Exception {
        return Observable.timer(5L, TimeUnit.SECONDS);
    }
}
