/*
 * Connection callback that logs a successful connect with its connection type and the current user
 * id, and on failure either signals the "ping" event bus channel, logs an API warning or logs the
 * raw error.
 */
package app.event;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.selmetix.imlib.WindClient;

import callback.ConnectCallback;
import log.Logger;
import exception.ApiException;
import app.track.UserSession;

public final class ConnectionListener extends ConnectCallback {

    @Override
    public final void onConnectSuccess(WindClient.ConnectionType connectionType) {
        Logger.info("%s Connect Success", connectionType.name());
        Logger.info("userId=%s", UserSession.getUserId());
    }

    @Override
    public final void onConnectFailed(Throwable e) {
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            // Code 1004 is handled silently: 999 is posted on the "ping" channel and nothing is
            // logged.
            if (apiException.getCode() == 1004) {
                LiveEventBus.get("ping", Integer.class).post(999);
                return;
            }
            String displayMessage = apiException.getDisplayMessage();
            Object[] args = new Object[0];
            // Other API failures log only their display message, passed as a format string with no
            // arguments.
            Logger.DEFAULT.warn(displayMessage, args);
            return;
        }
        Logger.error(e);
    }
}
