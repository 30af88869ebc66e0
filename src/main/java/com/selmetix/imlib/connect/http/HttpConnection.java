package com.selmetix.imlib.connect.http;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.selmetix.imlib.WindClient;
import com.selmetix.imlib.connect.comm.BaseConnection;
import com.selmetix.imlib.db.dao.impl.MessageDaoRxImpl;
import com.selmetix.imlib.db.manager.WindPushManager;

import callback.AuthListener;
import callback.ConnectCallback;

import interceptor.ErrorInterceptor;
import app.net.HeaderInterceptor;
import interceptor.HttpLoggingInterceptor;
import interceptor.SignInterceptor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import ll.b0_2;
import ll.t_2;
import ll.x_2;

import model.LoginInfo;

import app.dns.InterceptorHolder;

import push.PushManager;

import push.vendor.PushChannel;

import retry.RetryInterceptor;

import rk.k_2;
import rk.q;
import rk.u_2;

import app.track.UserSession;

public final class HttpConnection extends BaseConnection {

    public HttpConnection(WindClient client) {
        super(client);


        // The looper is created before the client and Retrofit setup, so it already exists if
        // anything in the remaining construction fails.
        looper = new SyncLooper(this);

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);


        u_2.b_2 builder = new u_2.b_2();
        builder.a(new HeaderInterceptor());
        builder.a(new ErrorInterceptor());
        builder.a(new SignInterceptor());
        builder.a(InterceptorHolder.PASSTHROUGH_INTERCEPTOR);

        RetryInterceptor retryInterceptor = new RetryInterceptor();
        // With a limit of 4 retries, a failing call can be sent up to five times in all.
        retryInterceptor.maxRetries = 4;
        builder.a(retryInterceptor);
        builder.b(15, TimeUnit.SECONDS);

        // The builder field is cleared just before the client is built from the builder.
        builder.b = null;
        u_2 httpClient = new u_2(builder);
        k_2 dc = httpClient.a;
        // The request limit is changed under the dispatcher's own lock, the same lock its other
        // methods use.
        synchronized (dc) {//maxRequests
            dc.a = 256;
        }
        dc.h();
        dc.k();

        // 组装 Retrofit：converter 与 call adapter 列表，baseUrl 必须以 / 结尾
        x_2 platform = x_2.c;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        Gson gson = new Gson();
        converterFactories.add(new nl.a_2(gson));
        callAdapterFactories.add(new ml.h_2());
        String url = getUrl();
        Objects.requireNonNull(url, "baseUrl == null");
        q.a_2 urlBuilder = new q.a_2();
        urlBuilder.c(null, url);
        q baseUrl = urlBuilder.a();
        List<String> pathSegments = baseUrl.f;
        // Retrofit resolves relative endpoint paths against the base URL, so a base without a
        // trailing slash would drop its last path segment; an empty last segment is how a trailing
        // slash shows up here.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        Executor executor = platform.a();
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        ll.h_2 executorFactory = new ll.h_2(executor);
        // On platforms where the flag is set, the extra default adapter factory is placed before
        // the executor-backed one; factories added by this class always come first so they take
        // priority.
        adapterFactories.addAll(platform.a ? Arrays.asList(new ll.c_2.a_2[]{ll.e_2.a, executorFactory}) : Collections.singletonList(executorFactory));
        ArrayList converters = new ArrayList<>(converterFactories.size() + 1 + (platform.a ? 1 : 0));
        // The built-in converter goes first so it is tried before Gson; the platform converter,
        // when present, goes last.
        converters.add(new ll.a_2());
        converters.addAll(converterFactories);
        converters.addAll(platform.a ? Collections.singletonList(t_2.a) : Collections.emptyList());
        retrofit = new b0_2(httpClient, baseUrl, Collections.unmodifiableList(converters), Collections.unmodifiableList(adapterFactories));
    }

    private b0_2 retrofit;

    @Override
    public void authConnection(LoginInfo loginInfo, AuthListener authCallback) {
        // The session is saved before the loop is started, because the looper returns at once when
        // no token is stored.
        UserSession.saveSession(loginInfo.getToken(), loginInfo.getUserId());
        MMKV.p("WIND_IM_LIB").m("account", loginInfo.getAccount());
        // Push token registration needs a listener on the client, a push channel and a non-empty
        // token; if any of these is missing, authentication still succeeds.
        if (((WindClient.AuthCallback) authCallback).client.listener != null) {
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
        looper.awakeLoop();
    }

    @Override
    public void connect(ConnectCallback connectCallback) {
        super.connect(connectCallback);
        // The HTTP connection has no handshake, so it is marked as connected and reported right
        // away; restoring message status then runs in the background with its result ignored.
        connectStatus = ConnectStatus.CONNECT;
        connectCallback.onConnected(WindClient.ConnectionType.HTTP);
        ri.p_2 scheduler = lj.a_2.c;
        aj.c_2 completable = MessageDaoRxImpl.initMessageStatusRx().g(scheduler).h(scheduler);
        new aj.f_2(completable, si.a_2.a()).b(new ri.b_2() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSubscribe(ti.c_2 disposable) {

            }
        });

    }

    @Override
    public String getUrl() {
        // The scheme comes from the client's secure flag, and the host and port come from the
        // client.
        return mClient.secure ? "https://" + mClient.getHostPort() : "http://" + mClient.getHostPort();
    }


    @Override
    public void disConnection() {
        // The looper is released before the status changes, which stops any pending sync
        // subscription.
        looper.release();
        connectStatus = ConnectStatus.DISCONNECT;
    }

    public b0_2 getAsyncRetrofit() {
        return retrofit;
    }
}
