/*
 * Overrides shouldRun to return forceForOp unchanged, so it runs only when forced.
 */
package app.crypto;

import app.track.UserSession;

public final class PassThroughPolicy extends UserSession {
  @Override
  public final boolean shouldRun(boolean forceForOp) {
    return forceForOp;
  }
}
