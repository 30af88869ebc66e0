package playlist;

/**
 * One entry of the video player's play list.
 */
public class VideoItem {
    public String url;
    public String title;

    /**
     * Leaves url and title null, to be filled in afterwards.
     */
    public VideoItem() {
    }

    public VideoItem(String url, String title) {
        this.url = url;
        this.title = title;
    }
}
