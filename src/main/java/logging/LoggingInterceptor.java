package logging;

import java.io.IOException;
import java.util.logging.Level;

import log.Logger;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs requests and replies. printLevel: 0 none, 1 basic (method, url, status), 2 headers,
 * 3 and 4 also say whether there was a body; colorLevel is the java.util.logging level name used
 * as a tag.
 */
public final class LoggingInterceptor implements Interceptor {

    public int printLevel = 1;
    public Level colorLevel = Level.INFO;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Level 0 skips logging and timing entirely.
        if (printLevel == 0) {
            return chain.proceed(request);
        }
        long start = System.nanoTime();
        // colorLevel prints as its level name, for example INFO.
        Logger.log("[%s] --> %s %s", colorLevel, request.method(), request.url());
        if (printLevel >= 2) {
            Logger.log("[%s] %s", colorLevel, request.headers());
        }
        Response response = chain.proceed(request);
        // nanoTime is not affected by clock changes. The time covers all later interceptors and
        // the network.
        long ms = (System.nanoTime() - start) / 1_000_000;
        Logger.log("[%s] <-- %d %s (%d ms)%s", colorLevel, response.code(), request.url(), ms,
                printLevel >= 3 && response.body() != null ? " with body" : "");
        if (printLevel >= 2) {
            Logger.log("[%s] %s", colorLevel, response.headers());
        }
        return response;
    }
}
