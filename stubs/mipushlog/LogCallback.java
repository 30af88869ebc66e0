/* Stand-in for the Xiaomi MiPush SDK (not served here; the app names this SDK class under a renamed package): only the members the app calls, no vendor network. */
package mipushlog;

public interface LogCallback {
    void logInfo(String message);

    void logDebug(String message, Throwable error);
}
