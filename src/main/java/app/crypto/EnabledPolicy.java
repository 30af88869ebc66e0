/*
 * Overrides UserSession.shouldRun to return true for every value of forceForOp.
 */
package app.crypto;

import app.track.UserSession;

public final class EnabledPolicy extends UserSession {
  @Override
  public final boolean shouldRun(boolean forceForOp) {
    return true;
  }
}
