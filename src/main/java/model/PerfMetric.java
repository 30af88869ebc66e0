package model;

/**
 * A measured duration (milliseconds) of a named step, ready to be reported.
 */
public class PerfMetric {
    public final String key;
    public final long startTime;
    /**
     * endTime minus startTime; it is never negative when built by PerfEntry.
     */
    public final long duration;

    public PerfMetric(String key, long startTime, long duration) {
        this.key = key;
        this.startTime = startTime;
        this.duration = duration;
    }
}
