/*
 * Keeps the HTTP connection polling the server's sync endpoint. awakeLoop() starts one Rx chain
 * that calls sync and passes the result through the result transformer and ApiCallMapper. After
 * each completed cycle, the chain waits getLoopInterval() seconds and resubscribes. Each wait
 * stamps lastSyncTime, and awakeLoop() treats a stamp younger than 15 seconds as a loop that is
 * still running. An error ends the chain: being kicked out logs the user out and opens the login
 * screen, and any other error goes to the client listener. stopLoop() disposes the chain and
 * clears the stamp, so the next awake starts at once.
 */
package com.selmetix.imlib.connect.http;

import androidx.appcompat.widget.ApiServiceFactory;
import android.text.TextUtils;

import app.api.MessageApi;

import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.connect.comm.BaseConnection;
import com.selmetix.imlib.connect.comm.ConnectLoop;
import com.selmetix.imlib.connect.http.transformer.HttpDataTransformer;

import exception.ApiException;
import exception.KickedOutException;

import java.util.concurrent.TimeUnit;

import mapper.ApiCallMapper;
import app.chat.action.ResultMapper;

import app.chat.ApiResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import app.track.UserSession;

import toast.ToastUtils2;

import com.alibaba.android.arouter.launcher.ARouter;

import log.Logger;

public final class SyncLooper extends ConnectLoop {
    private volatile int loopTimeInterval = 0;   //定时器时间间隔
    private volatile int loopTimeOffset = 0;     //偏移量
    private Disposable disposable;
    private long SyncMaxMsgCount = 10000;

    public SyncLooper(BaseConnection connection) {
        super(connection);
    }

    @Override
    public void awakeLoop() {
        // Without a stored token there is nothing to sync; HttpConnection saves the token before
        // it wakes the looper.
        if(TextUtils.isEmpty(UserSession.getToken())){
            return;
        }

        // lastSyncTime is refreshed before every one-second wait, so a running loop always looks
        // recent. For example, a wake 5 seconds after the last cycle returns here, while a wake 15
        // seconds after the loop died from an error starts a new one. The initial value 0 lets the
        // first call through.
        if(System.currentTimeMillis()-lastSyncTime<15*1000){
            //说明还在sync中
            Logger.log("还在Sync");
            return;
        }


        // Any previous chain is disposed so that at most one polling loop runs at a time.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        loopTimeOffset = 0;
        loopTimeInterval = 0;

        // Starting from a one-item source defers creating the API service and the sync call until
        // subscription, which happens on the IO scheduler.
        Observable.just("").flatMap(new Function<String, ObservableSource<ApiResponse<Object>>>() {
            @Override
            public ObservableSource<ApiResponse<Object>> apply(String s) throws Exception {
                MessageApi api = ApiServiceFactory.create(MessageApi.class);
                Observable sync = api.sync();
                // ResultMapper decides whether failed sync calls are resubscribed; surviving
                // results are converted by handle_result and each item is passed to ApiCallMapper.
                Observable result = sync.retryWhen(new ResultMapper())
                        .compose(HttpDataTransformer.handle_result())
                        .flatMap(new ApiCallMapper(api));
                // repeatWhen reacts only to completion, so each finished cycle is repeated after
                // the delay while an error terminates the whole loop.
                return result.repeatWhen(new LoopDelayFunction());
            }
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ApiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that stopLoop() and the next awakeLoop() can cancel this chain.
                        disposable = d;
                    }

                    @Override
                    public void onNext(ApiResponse<Object> response) {
                        Logger.log("本次Syn-->ack 成功");

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            Logger.log("本次异常%s", ((ApiException) e).getDisplayMessage());
                        }
                        // A kick-out is handled here and does not restart polling; every other
                        // error is reported to the client listener instead.
                        if (e instanceof KickedOutException) {
                            // 账号在别处登录：登出并跳转到登录页
                            Logger.info(((KickedOutException) e).getDisplayMessage(), new Object[0]);
                            WindClient.getInstance().logout();
                            ToastUtils2.show("您的账号已在它处登录");
                            ARouter.getInstance().build("/wind/login").navigation();
                        } else {
                            connection.getClient().listener.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public int getLoopInterval() {
        // Besides supplying the one-second delay, this call marks the loop as alive by stamping
        // lastSyncTime before each wait.
        lastSyncTime = System.currentTimeMillis();
        return 1;
    }

    @Override
    public void release() {
        stopLoop();
    }

    @Override
    public void stopLoop() {
        // The offset and timestamp are reset only when a live chain was disposed; clearing
        // lastSyncTime lets the next awakeLoop() skip the 15-second guard.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            loopTimeOffset = 0;
            lastSyncTime = 0;
        }
    }

    /**
     * Time in milliseconds of the last scheduled cycle; 0 means the loop has not run or was
     * stopped.
     */
    private long lastSyncTime;

    /**
     * Turns each completion notification into a timer of getLoopInterval() seconds, whose emission
     * makes repeatWhen resubscribe to the sync call.
     */
    public final class LoopDelayFunction implements Function<Observable<Object>, ObservableSource<?>> {

        @Override
        public ObservableSource<?> apply(Observable<Object> objectObservable) throws Exception {
            return objectObservable.flatMap(new Function<Object, ObservableSource<?>>() {
                @Override
                public ObservableSource<?> apply(Object o) throws Exception {
                    return Observable.timer(getLoopInterval(), TimeUnit.SECONDS);
                }
            });
        }
    }
}
