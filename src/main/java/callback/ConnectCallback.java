package callback;

import com.selmetix.imlib.WindClient;

/**
 * Outcome of opening a connection to the server (WindClient connections): connected, or a
 * failure such as the reachability check timing out (ApiException 1004).
 */
public abstract class ConnectCallback {

    /**
     * Subclasses implement the abstract pair rather than override these two forwarders.
     */
    public void onConnected(WindClient.ConnectionType connectionType) {
        onConnectSuccess(connectionType);
    }

    /**
     * Any failure, including the 1004 timeout, goes to onConnectFailed.
     */
    public void onError(Throwable e) {
        onConnectFailed(e);
    }

    public abstract void onConnectSuccess(WindClient.ConnectionType connectionType);

    public abstract void onConnectFailed(Throwable e);
}
