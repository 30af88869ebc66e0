package app.config;

/**
 * Preference keys of the cache policies.
 */
public final class Dummy {

    /** When the cached data was last fetched (milliseconds). */
    public static final String LAST_UPDATE_TIME = "last_update_time";

    /**
     * Holds constants only and is never instantiated.
     */
    private Dummy() {
    }
}
