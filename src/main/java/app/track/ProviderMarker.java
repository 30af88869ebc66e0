package app.track;

/**
 * Marks a device-id provider.
 */
public interface ProviderMarker {
}
