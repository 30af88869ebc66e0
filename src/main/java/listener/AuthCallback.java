package listener;

/**
 * Outcome of authenticating a connection with a login; both steps are optional.
 */
public interface AuthCallback {

    default void onAuthSuccess() {
    }

    /**
     * e is the failure's cause; it is ignored unless this method is overridden.
     */
    default void onAuthFailed(Throwable e) {
    }
}
