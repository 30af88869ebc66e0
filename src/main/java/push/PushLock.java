package push;

/** Lock object: message notifications are raised one batch at a time. */
public final class PushLock {
    /**
     * Private constructor: no instance is created outside this class.
     */
    private PushLock() {
    }
}
