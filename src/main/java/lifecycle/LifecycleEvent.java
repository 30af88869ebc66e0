package lifecycle;

/**
 * Lifecycle steps that LifecycleActivity publishes to its subject.
 */
public enum LifecycleEvent {
    /**
     * Listed in the order the steps happen, from CREATE to DESTROY.
     */
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY
}
