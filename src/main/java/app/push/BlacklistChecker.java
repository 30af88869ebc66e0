package app.push;

/**
 * Reports whether a sender ID is on a blacklist.
 */
public interface BlacklistChecker {
    boolean isBlacklisted(final long fromId);
}
