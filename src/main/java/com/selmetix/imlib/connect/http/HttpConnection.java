/*
 * Sets up the HTTP transport for the client and hands message syncing to a polling looper. The
 * constructor builds an OkHttp client with an interceptor chain, then a Retrofit instance whose
 * base URL comes from getUrl(), so mClient.useHttps and getHostPort() must be usable at
 * construction time. Authentication stores the session, may register a push token, marks the
 * connection authorised and wakes the SyncLooper. connect() only records the connected state and
 * starts a background message-status reset, and disConnection() stops the looper.
 */
package com.selmetix.imlib.connect.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.connect.comm.BaseConnection;
import com.selmetix.imlib.db.dao.impl.MessageDaoRxImpl;
import com.selmetix.imlib.db.manager.WindPushManager;

import listener.AuthCallback;
import callback.ConnectCallback;

import interceptor.ErrorInterceptor;
import app.net.HeaderInterceptor;
import okhttp3.logging.HttpLoggingInterceptor;
import interceptor.SignInterceptor;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import response.LoginResponse;

import app.dns.InterceptorHolder;

import dg.PushManager;

import push.vendor.PushChannel;

import interceptor.RetryInterceptor;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Dispatcher;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import app.track.UserSession;

public final class HttpConnection extends BaseConnection {

    public HttpConnection(WindClient client) {
        super(client);


        // The looper is created first because awakeLoop() and disConnection() both delegate to it.
        looper = new SyncLooper(this);

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);


        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // OkHttp runs application interceptors in the order they are added, so every request
        // passes the header, error, sign and passthrough interceptors before reaching the retry
        // interceptor.
        builder.addInterceptor(new HeaderInterceptor());
        builder.addInterceptor(new ErrorInterceptor());
        builder.addInterceptor(new SignInterceptor());
        builder.addInterceptor(InterceptorHolder.PASSTHROUGH_INTERCEPTOR);

        RetryInterceptor retryInterceptor = new RetryInterceptor();
        retryInterceptor.maxRetries = 4;
        builder.addInterceptor(retryInterceptor);
        // Only the connect timeout is set; read and write timeouts stay at the OkHttp defaults.
        builder.connectTimeout(15, TimeUnit.SECONDS);

        // No response cache.
        builder.cache(null);
        OkHttpClient httpClient = builder.build();
        Dispatcher dc = httpClient.dispatcher();
        //maxRequests
        dc.setMaxRequests(256);

        // 组装 Retrofit：converter 与 call adapter 列表，baseUrl 必须以 / 结尾
        Gson gson = new Gson();
        String url = getUrl();
        Objects.requireNonNull(url, "baseUrl == null");
        HttpUrl baseUrl = HttpUrl.get(url);
        List<String> pathSegments = baseUrl.pathSegments();
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        // The Gson converter and the RxJava2 call adapter come before Retrofit's built-in ones.
        retrofit = new Retrofit.Builder()
                .client(httpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Assigned once in the constructor and exposed through getAsyncRetrofit().
     */
    private Retrofit retrofit;

    @Override
    public void authConnection(LoginResponse loginInfo, AuthCallback authCallback) {
        // The token must be saved before onAuthSuccess(), because SyncLooper.awakeLoop() returns
        // without syncing while the stored token is empty.
        UserSession.saveSession(loginInfo.getToken(), loginInfo.getUserId());
        MMKV.mmkvWithID("WIND_IM_LIB").encode("account", loginInfo.getAccount());
        // Push token registration happens only if a client listener is set, a push channel exists
        // and a non-empty token is stored; otherwise it is skipped silently.
        if (mClient.listener != null) {
            PushChannel pushChannel = PushManager.getInstance().channel;
            if (pushChannel != null) {
                String token = WindPushManager.getToken();
                if (!TextUtils.isEmpty(token)) {
                    pushChannel.registerToken(token);
                }
            }
        }
        onAuthSuccess();
        //认证成功，开启loop
    }

    @Override
    public void onAuthSuccess() {
        awakeLoop();
    }

    @Override
    public void awakeLoop() {
        authStatus = AuthStatus.AUTH;
        // The looper may still ignore this call if no token is stored or a sync ran within the
        // last 15 seconds.
        looper.awakeLoop();
    }

    @Override
    public void connect(ConnectCallback connectCallback) {
        super.connect(connectCallback);
        connectStatus = ConnectStatus.CONNECT;
        // No network handshake happens for HTTP, so the callback reports success immediately.
        connectCallback.onConnected(WindClient.ConnectionType.HTTP);
        Scheduler scheduler = Schedulers.io();
        // The reset runs on the IO scheduler; the observer is empty, so connect() neither waits
        // for nor reports its outcome.
        Completable completable = MessageDaoRxImpl.initMessageStatusRx().subscribeOn(scheduler).observeOn(scheduler);
        completable.observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }
        });

    }

    @Override
    public String getUrl() {
        return mClient.useHttps ? "https://" + mClient.getHostPort() : "http://" + mClient.getHostPort();
    }


    @Override
    public void disConnection() {
        // The looper is released before the status changes, so polling has already stopped by the
        // time the connection reads as disconnected.
        looper.release();
        connectStatus = ConnectStatus.DISCONNECT;
    }

    public Retrofit getAsyncRetrofit() {
        return retrofit;
    }
}
