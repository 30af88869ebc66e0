/*
 * shouldRun is true once 24 hours (86,400,000 ms) have passed since the stored last update time.
 * forceForOp is ignored.
 */
package app.crypto;

import app.config.Dummy;
import app.prefs.Prefs;
import app.track.UserSession;

public final class DailyCachePolicy extends UserSession {
  @Override
  public final boolean shouldRun(boolean forceForOp) {
    return System.currentTimeMillis() - Prefs.getLong(Dummy.LAST_UPDATE_TIME) >= 24 * 3600000;
  }
}
