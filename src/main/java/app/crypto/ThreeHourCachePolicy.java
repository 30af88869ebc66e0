/*
 * shouldRun is true once three hours (10,800,000 ms) have passed since the stored last update
 * time. forceForOp is ignored.
 */
package app.crypto;

import app.config.Dummy;
import app.prefs.Prefs;
import app.track.UserSession;

public final class ThreeHourCachePolicy extends UserSession {

  @Override
  public final boolean shouldRun(boolean forceForOp) {
    return System.currentTimeMillis() - Prefs.getLong(Dummy.LAST_UPDATE_TIME) >= 1000 * 3600 * 3;
  }
}
