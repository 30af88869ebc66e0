package moment.media;

/**
 * A moment's video as posted: size, length, cover and video address (sent as JSON in the
 * moment's video field).
 */
public class VideoInfo {
    /**
     * Unset values stay 0 or null. Nothing here checks that the sizes or the length are positive.
     */
    private int width;
    private int height;
    private long duration;
    private String coverPath;
    private String videoPath;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
