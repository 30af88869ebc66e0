package model;

/**
 * A named step being timed; start and end are set before toMetric.
 */
public class PerfEntry {
    public final String key;
    public long startTime;
    public long endTime;

    public PerfEntry(String key) {
        this.key = key;
    }

    public PerfMetric toMetric() {
        // Clamped at 0: an end before the start gives 0. Example: start 1000 and end 1250 give
        // 250.
        return new PerfMetric(key, startTime, Math.max(0, endTime - startTime));
    }
}
