/*
 * Base for connections to a WindClient that holds connect and auth status and measures server
 * latency. connect pings the host on the io scheduler and hands the average delay to PingObserver
 * on the main thread. It then repeats five seconds after each round, or one second after an error.
 * Subclasses supply disconnecting, auth, loop wake-up and the URL.
 */
package com.selmetix.imlib.connect.comm;

import com.selmetix.imlib.WindClient;


import response.LoginResponse;

import listener.AuthCallback;
import callback.ConnectCallback;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseConnection {
    protected ConnectStatus connectStatus = ConnectStatus.DISCONNECT;
    protected WindClient mClient;
    protected AuthStatus authStatus = AuthStatus.ORIGIN;
    protected ConnectLoop looper;
    /**
     * Handle to the running ping loop, kept so that the next connect call can stop it.
     */
    private Disposable pingDisposable;

    public void connect(final ConnectCallback callback) {
        // Stops an earlier loop so that repeated connect calls do not run parallel ping loops.
        if (pingDisposable != null) {
            pingDisposable.dispose();
        }
        ObservableOnSubscribe<Integer> pingSubscribe = new ObservableOnSubscribe<Integer>() {

            @Override
            public final void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                Integer pingResult = checkRemoteAddress(mClient.host);
                emitter.onNext(pingResult);
                emitter.onComplete();
            }
        };
        //检测服务器延迟，Ping 三次取平均值
        Observable<Integer> pingObservable = Observable.create(pingSubscribe);
        // Resubscribes five seconds after each round completes, so pings run back to back with
        // five-second gaps.
        Observable<Integer> repeated = pingObservable.repeatWhen(new FiveSecondDelayHandler());
        // Errors thrown in subscribe are retried by resubscribing after one second.
        repeated.retryWhen(new SyncErrorDelayHandler())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) throws Exception {
                        // PingObserver ignores onSubscribe, so the disposable is captured here
                        // instead.
                        pingDisposable = d;
                    }
                })
                .subscribe(new PingObserver(callback));
    }


    /**
     * ping 一下当前服务器，返回平均延迟，失败时返回 -1
     */
    private int checkRemoteAddress(String address) {
        BufferedReader reader = null;
        Process process = null;
        int delay = -1;
        try {
            process = Runtime.getRuntime().exec(new String[]{"ping", "-c", "3", address});
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String str;
            while ((str = reader.readLine()) != null) {
                if (str.contains("avg")) {
                    // For the line 'rtt min/avg/max/mdev = 10.123/20.456/30.789/1.234 ms',
                    // starting at index 20 skips the header slashes. i is then the slash after
                    // 10.123 and j the dot in 20.456, so delay is 20, the whole milliseconds of
                    // the average.
                    int i = str.indexOf("/", 20);
                    int j = str.indexOf(".", i);
                    delay = Integer.parseInt(str
                            .substring(i + 1, j));
                    return delay;

                }
            }
        } catch (Exception e) {
            // A failed exec or an unparsable line ends up here, and -1 is returned.
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                }
            }
            // Also runs after the early return, waiting for ping to exit before the process is
            // destroyed.
            if (process != null) {
                try {
                    process.waitFor();
                } catch (Exception e) {
                }
                process.destroy();
            }
        }
        return delay;
    }

    /**
     * 连接初始化
     */
    public BaseConnection(WindClient client) {
        this.mClient = client;
    }

    public abstract void disConnection();

    public abstract void awakeLoop();

    public  abstract void onAuthSuccess();

    public abstract void authConnection(LoginResponse info, AuthCallback callback);

    public abstract String getUrl();

    public WindClient getClient() {
        return mClient;
    }


    public enum ConnectStatus {
        CONNECT, DISCONNECT
    }

    public enum AuthStatus {
        ORIGIN,
        AUTH
    }

    /**
     * Raw Function for repeatWhen that turns each completion signal into a five-second timer whose
     * tick triggers the next subscription.
     */
    public final class FiveSecondDelayHandler implements Function {
        @Override
        public final Object apply(Object o) throws Exception {
            return ((Observable) o).flatMap(new FiveSecondDelayMapper());
        }
    }

    /**
     * Raw Function for retryWhen that turns each error into a one-second timer before the retry.
     */
    public final class SyncErrorDelayHandler implements Function {
        @Override
        public final Object apply(Object o) throws Exception {
            return ((Observable) o).flatMap(new SyncErrorDelayMapper());
        }
    }
}
