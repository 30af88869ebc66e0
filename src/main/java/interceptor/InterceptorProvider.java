package interceptor;

/**
 * Makes a fresh set of interceptors on every call (app.message.chat.ServiceLocator is one).
 */
public interface InterceptorProvider {
    /**
     * Each call gives new instances, so a stateful interceptor is not shared between two calls.
     */
    Interceptor[] getInterceptors();
}
