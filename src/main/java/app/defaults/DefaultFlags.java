/*
 * Exposes the cached boxed false value that Boolean.valueOf returns.
 */
package app.defaults;

public final class DefaultFlags {
    public static final Boolean FALSE = Boolean.valueOf(false);
}
