package app.dns;

import java.io.IOException;

import http.HttpInterceptor;
import http.HttpResponse;
import httpchain.InterceptorChain;

public final class InterceptorHolder {
    public static final HttpInterceptor PASSTHROUGH_INTERCEPTOR = new HttpInterceptor() {
        @Override // http.HttpInterceptor
        public final HttpResponse intercept(HttpInterceptor.Chain chain) throws IOException {
            return ((InterceptorChain) chain).proceed(((InterceptorChain) chain).request);
        }
    };
}
