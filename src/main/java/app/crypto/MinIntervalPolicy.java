/*
 * shouldRun returns true when forced, or once intervalMillis has passed since the stored last
 * update.
 */
package app.crypto;

import app.config.Dummy;
import app.prefs.Prefs;
import app.track.UserSession;

public final class MinIntervalPolicy extends UserSession {
  public long intervalMillis;

  public MinIntervalPolicy(long interval) {
    // Out-of-range values fall back to 90,000 ms rather than to the nearest bound, so 100,000,000
    // becomes 90,000.
    if (interval < 90000L
            || interval > 86400000L) {
      intervalMillis = 90000L;
    } else {
      intervalMillis = interval;
    }
  }

  @Override
  public final boolean shouldRun(boolean forceForOp) {

    if (forceForOp) {
      return true;
    }

    return System.currentTimeMillis() - Prefs.getLong(Dummy.LAST_UPDATE_TIME) >= intervalMillis;
  }
}
