package app.track;

/**
 * A vendor id provider: whether it works on this device, and its value.
 */
public interface Configurable {
    boolean isEnabled();

    /**
     * Only meaningful where isEnabled is true.
     */
    String getKey();
}
