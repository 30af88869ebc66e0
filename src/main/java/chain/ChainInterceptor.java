package chain;

import interceptor.Interceptor;

/**
 * The interceptor that app.message.chat.ServiceLocator hands out.
 */
public final class ChainInterceptor implements Interceptor {
}
