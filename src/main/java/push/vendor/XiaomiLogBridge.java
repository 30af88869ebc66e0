/*
 * Routes push log output: info messages go to the app Logger with no format arguments, debug
 * messages and their throwable to Android Log.
 */
package push.vendor;

import android.util.Log;

import log.Logger;

import mipushlog.LogCallback;

public final class XiaomiLogBridge implements LogCallback {
  @Override
  public final void logInfo(String message) {
    Object[] args = new Object[0];
    Logger.DEFAULT.info(message, args);
  }

  @Override
  public final void logDebug(String message, Throwable error) {
    Log.d("XiaomiPushClient", message, error);
  }
}
