package app.settings;

/**
 * Settings of the periodic report: intervalType 0 off, 1 every 4 hours, 2 every 8 hours, 3 daily.
 */
public class UpdateSettings {

    /**
     * 0 (off) with the no-argument constructor.
     */
    public int intervalType;

    public UpdateSettings() {
    }

    public UpdateSettings(int intervalType) {
        this.intervalType = intervalType;
    }
}
