package bean;

/**
 * Image of a site announcement, sent by the server as a JSON string: the path under the plate
 * URL and the link opened when the image is tapped.
 */
public class SitePostImage {

    /**
     * Relative to the plate URL; url is the tap target, not the image.
     */
    private String path;
    private String url;

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }
}
