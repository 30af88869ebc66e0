package androidx.appcompat.widget;


/**
 * The app's Retrofit service factory (the obfuscated build put it in this package): a service
 * interface on the IM client's HTTP connection.
 */
public final class ServiceCreator {

    private ServiceCreator() {
    }

    public static <T> T create(Class<T> service) {
        return ApiServiceFactory.create(service);
    }
}
