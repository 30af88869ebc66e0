package loading.items;

/**
 * Decides from five values whether to intercept (app.message.chat.ServiceLocator always declines).
 */
public interface Loader {
    /**
     * True means intercept. The five values arrive in the caller's order.
     */
    boolean shouldIntercept(int first, int second, int third, int fourth, int fifth);
}
