package androidx.appcompat.widget;

import com.selmetix.imlib.WindClient;

/**
 * The app's Retrofit service factory (the obfuscated build put it in this package): a service
 * interface on the IM client's HTTP connection.
 */
public final class ApiServiceFactory {

    private ApiServiceFactory() {
    }

    /**
     * Each call builds a service on the IM client's async Retrofit, so the client must be set up
     * first.
     */
    public static <T> T create(Class<T> service) {
        return WindClient.getInstance().getHttpConnection().getAsyncRetrofit().create(service);
    }
}
