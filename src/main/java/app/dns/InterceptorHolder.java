/*
 * Holds a shared OkHttp interceptor that forwards each request unchanged and returns the chain's
 * response.
 */
package app.dns;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class InterceptorHolder {
    public static final Interceptor PASSTHROUGH_INTERCEPTOR = new Interceptor() {
        @Override // okhttp3.Interceptor
        public final Response intercept(Interceptor.Chain chain) throws IOException {
            // Neither the request nor the response is altered.
            return chain.proceed(chain.request());
        }
    };
}
