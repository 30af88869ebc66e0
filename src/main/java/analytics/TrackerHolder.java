package analytics;

import tracking.DeviceIdValue;

/**
 * the class is used to keep the shared tracker used by {@link analytics.EventTracker}
 */
public final class TrackerHolder {

    /**
     * holder instance
     */
    public static final TrackerHolder instance = new TrackerHolder();

    /**
     * the tracker reference
     */
    public DeviceIdValue tracker;

    /**
     * Starts empty, and EventTracker logs nothing until this field is set.
     */
    public TrackerHolder() {
        this.tracker = null;
    }

}
