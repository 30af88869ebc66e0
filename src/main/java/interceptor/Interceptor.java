package interceptor;

/**
 * One link of an interceptor chain handed out by an InterceptorProvider.
 */
public interface Interceptor {
}
