package com.selmetix.imlib.connect.http;

import android.text.TextUtils;

import androidx.appcompat.widget.g_2;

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

import ri.j_2;
import ri.m_2;
import ri.o_2;

import app.track.UserSession;

import toast.ToastUtils2;

public final class SyncLooper extends ConnectLoop {
    /**
     * Both values are reset on each awake and on stop, but the looper never reads them.
     */
    private volatile int loopTimeInterval = 0;   //定时器时间间隔
    private volatile int loopTimeOffset = 0;     //偏移量
    private ti.c_2 disposable;
    private long SyncMaxMsgCount = 10000;

    public SyncLooper(BaseConnection connection) {
        super(connection);
    }

    @Override
    public void awakeLoop() {
        if(TextUtils.isEmpty(UserSession.getToken())){
            return;
        }

        // The sync time is refreshed each time a delay is scheduled, so a running loop blocks a
        // new awake for 15 seconds; after that a call can restart it, and stopLoop resets the time
        // to 0.
        if(System.currentTimeMillis()-lastSyncTime<15*1000){
            //说明还在sync中
            pl.a_2.c("还在Sync");
            return;
        }


        // Any running sync chain is disposed before a new one starts, so only one loop runs at a
        // time.
        if (disposable != null && !disposable.b()) {
            disposable.dispose();
        }
        loopTimeOffset = 0;
        loopTimeInterval = 0;

        j_2.f("").e(new vi.c_2<String, m_2<ApiResponse<Object>>>() {
            @Override
            public m_2<ApiResponse<Object>> apply(String s) throws Exception {
                MessageApi api = g_2.c(MessageApi.class);
                j_2 sync = api.sync();
                j_2 result = new ej.s_2<>(sync, new ResultMapper())
                        .b(HttpDataTransformer.handle_result())
                        .e(new ApiCallMapper(api));
                // After each response, the repeat function waits getLoopInterval() seconds (here
                // 1) before subscribing to sync again.
                return new ej.r_2<>(result, new LoopDelayFunction());
            }
        }).i(lj.a_2.c)
                .k(lj.a_2.c)
                .g(si.a_2.a())
                .a(new o_2<ApiResponse<Object>>() {
                    @Override
                    public void onSubscribe(ti.c_2 d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(ApiResponse<Object> response) {
                        pl.a_2.c("本次Syn-->ack 成功");

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            pl.a_2.c("本次异常%s", ((ApiException) e).getDisplayMessage());
                        }
                        // A kicked-out error ends the session and opens the login page. Every
                        // other error goes to the client listener, which must therefore not be
                        // null.
                        if (e instanceof KickedOutException) {
                            // 账号在别处登录：登出并跳转到登录页
                            pl.a_2.c.b(((KickedOutException) e).getDisplayMessage(), new Object[0]);
                            WindClient.getInstance().logout();
                            ToastUtils2.show("您的账号已在它处登录");
                            r.a_2.b();
                            r.a_2.a("/wind/login").navigation();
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
        // This has the side effect of recording when the last sync was scheduled, which awakeLoop
        // uses as its busy check.
        lastSyncTime = System.currentTimeMillis();
        return 1;
    }

    @Override
    public void release() {
        stopLoop();
    }

    @Override
    public void stopLoop() {
        // The offset and last-sync time are reset only when a live subscription was actually
        // disposed.
        if (disposable != null && !disposable.b()) {
            disposable.dispose();
            loopTimeOffset = 0;
            lastSyncTime = 0;
        }
    }

    private long lastSyncTime;

    public final class LoopDelayFunction implements vi.c_2<j_2<Object>, m_2<?>> {

        @Override
        public m_2<?> apply(j_2<Object> objectObservable) throws Exception {
            return objectObservable.e(new vi.c_2<Object, m_2<?>>() {
                @Override
                public m_2<?> apply(Object o) throws Exception {
                    return j_2.j(getLoopInterval(), TimeUnit.SECONDS);
                }
            });
        }
    }
}
