/*
 * Receives the integer result code of a push registration attempt.
 */
package push.client;

public interface StatusCallback {
    void onResult(int state);
}
