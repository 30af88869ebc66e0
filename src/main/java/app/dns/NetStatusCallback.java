package app.dns;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.io.IOException;

import http.HttpCall;
import http.HttpCallback;
import http.HttpResponse;

public final class NetStatusCallback implements HttpCallback {
    @Override // http.HttpCallback
    public final void onFailure(HttpCall call, IOException iOException) {
    }

    @Override // http.HttpCallback
    public final void onResponse(HttpCall call, HttpResponse response) throws IOException {
        LiveEventBus.get("check_net_status", Boolean.class).post(Boolean.TRUE);
    }
}
