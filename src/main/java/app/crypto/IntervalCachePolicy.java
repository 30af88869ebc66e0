/*
 * Builds its schedule from UpdateSettings.intervalType: type 0 disables it through isEnabled.
 * shouldRun needs 4, 8 or 24 hours since the stored last update for types 1, 2 and 3.
 */
package app.crypto;

import app.config.Dummy;
import app.prefs.Prefs;
import app.settings.UpdateSettings;
import app.track.UserSession;

public final class IntervalCachePolicy extends UserSession {
  public final UpdateSettings config;
  public IntervalCachePolicy(UpdateSettings config) {
    this.config = config;
  }

  @Override
  public final boolean isEnabled() {
    return config.intervalType != 0;
  }

  @Override
  public final boolean shouldRun(boolean forceForOp) {

    long interval = 0;
    // Any other type leaves the interval at 0, so shouldRun is true whenever the clock is not
    // behind the stored time.
    switch (config.intervalType) {
      case 1:
        interval = 4 * 3600000;
        break;
      case 2:
        interval = 8 * 3600000;
        break;
      case 3:
        interval = 24 * 3600000;
        break;
    }

    return System.currentTimeMillis() - Prefs.getLong(Dummy.LAST_UPDATE_TIME) >= interval;
  }
}
