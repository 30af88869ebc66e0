/* Stand-in for the Huawei HMS push SDK (not served here; the app names this SDK class under a renamed package): only the members the app calls, no vendor network. */
package hmsapi;

public class SubscribeException extends Exception {
    public SubscribeException(String message) {
        super(message);
    }
}
