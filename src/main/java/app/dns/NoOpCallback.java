package app.dns;

import java.io.IOException;

import http.HttpCall;
import http.HttpCallback;
import http.HttpResponse;

public final class NoOpCallback implements HttpCallback {
    @Override // http.HttpCallback
    public final void onResponse(HttpCall call, HttpResponse response) throws IOException {
    }

    @Override // http.HttpCallback
    public final void onFailure(HttpCall call, IOException iOException) {
    }
}
