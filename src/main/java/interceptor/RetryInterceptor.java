package interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends a request again when it fails at the network level (IOException), at most maxRetries
 * more times. Replies of the server, whatever their code, are not retried.
 */
public final class RetryInterceptor implements Interceptor {

    public int maxRetries = 3;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        IOException last = null;
        // attempt runs from 0 to maxRetries, so the default 3 allows up to 4 sends. 0 sends once,
        // and a negative value sends nothing.
        for (int attempt = 0; attempt <= maxRetries; attempt++) {
            if (chain.call().isCanceled()) {
                break;
            }
            try {
                return chain.proceed(request);
            } catch (IOException e) {
                last = e;
            }
        }
        // When no send was made (canceled before the first one, or maxRetries below 0), an
        // IOException "Canceled" is thrown.
        throw last != null ? last : new IOException("Canceled");
    }
}
