package events.dispatch;

/**
 * An event handed to each registered listener in turn (app.message.chat.ServiceLocator is one).
 */
public interface BindingCallback {
    /**
     * Called once per listener; the listener comes untyped.
     */
    void notifyDrmKeysRestored(Object listener);
}
