package interceptor;

import java.io.IOException;

import log.Logger;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Logs replies with an HTTP error status (the reply itself goes on to the caller, where
 * ExceptionHandler turns it into an ApiException).
 */
public final class ErrorInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // This only logs: every response, error or not, is returned as is. encodedPath leaves out
        // the query string.
        if (!response.isSuccessful()) {
            Logger.warn("HTTP %d %s %s", response.code(), chain.request().method(), chain.request().url().encodedPath());
        }
        return response;
    }
}
