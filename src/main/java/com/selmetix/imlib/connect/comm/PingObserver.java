/*
 * Receives ping results. A negative delay reports a timeout error to the callback, and any other
 * value is posted to the 'ping' channel of LiveEventBus.
 */
package com.selmetix.imlib.connect.comm;

import app.event.ConnectionListener;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.selmetix.imlib.WindClient;

import callback.ConnectCallback;

import exception.ApiException;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public final class PingObserver implements Observer {
    public final ConnectCallback callback;

    public PingObserver(ConnectCallback connectCallback) {
        this.callback = connectCallback;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable th) {
        this.callback.onError(th);
    }

    @Override
    public final void onNext(Object obj) {
        Integer num = (Integer) obj;
        int intValue = num.intValue();
        ConnectCallback connectCallback = this.callback;
        // -1 from checkRemoteAddress means the ping failed; the client's time-out flag is set to
        // false after the error is reported.
        if (intValue < 0) {
            connectCallback.onError(new ApiException(1004, "服务器连接超时"));
            WindClient.getInstance().setConnTimeOut(false);
            return;
        }
        // The callback must be a ConnectionListener, or the cast on the next line throws
        // ClassCastException before anything is posted.
        int intValue2 = num.intValue();
        ((ConnectionListener) connectCallback).getClass();
        LiveEventBus.get("ping", Integer.class).post(Integer.valueOf(intValue2));
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }
}
