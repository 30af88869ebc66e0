/*
 * Declares a single method that returns an OAID as a string.
 */
package app.track;

public interface IdSupplier {
    String getOaid();
}
