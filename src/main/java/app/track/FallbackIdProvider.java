/*
 * Declares an empty final class whose only role is to carry the ProviderMarker type.
 */
package app.track;

public final class FallbackIdProvider implements ProviderMarker {
}
