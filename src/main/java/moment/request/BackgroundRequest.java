package moment.request;

/**
 * Body of PUT /api/user/background: the uploaded cover image of the moments feed.
 */
public final class BackgroundRequest {
    /**
     * The cover image of the moments feed; null until set.
     */
    private String background;

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }
}
