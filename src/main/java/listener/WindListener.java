package listener;

/**
 * The IM client's listener (WindClient.listener): errors of the sync loop that are not a
 * kicked-out session. While no listener is set, synced messages are not stored.
 */
public interface WindListener {

    /**
     * e may be any throwable from the loop, not only an IOException.
     */
    void onError(Throwable e);
}
