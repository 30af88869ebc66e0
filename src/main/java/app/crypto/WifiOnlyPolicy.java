/*
 * shouldRun is true only when a context is set and the first entry from NetworkUtil.getNetworkType
 * equals "Wi-Fi". A null context gives false, and forceForOp is ignored.
 */
package app.crypto;

import android.content.Context;

import app.track.UserSession;

public final class WifiOnlyPolicy extends UserSession {
  public Context context = null;

  public WifiOnlyPolicy(Context context) {
    this.context = context;
  }
  @Override
  public final boolean shouldRun(boolean forceForOp) {
    boolean flag = false;
    if(context == null){
      String TAG = NetworkUtil.TAG;
    } else {
      String[] result = NetworkUtil.getNetworkType(context);
      if ("Wi-Fi".equals(result[0])) {
        flag = true;
      }
    }
    return flag;
  }
}
