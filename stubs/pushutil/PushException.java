/* Stand-in for the vivo push SDK (not served here; the app names this SDK class under a renamed package): only the members the app calls, no vendor network. */
package pushutil;

public class PushException extends Exception {
    public PushException(String message) {
        super(message);
    }
}
