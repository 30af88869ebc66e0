package moment.request;

/**
 * Body of POST /api/moment/create: text, images (JSON array of uploaded paths, or ""), type and
 * video (JSON VideoInfo, or "").
 */
public final class MomentCreateRequest {
    private String content;
    /**
     * JSON array of uploaded image paths, or an empty string when the moment has no images.
     */
    private String image;
    private int type;
    /**
     * JSON VideoInfo, or an empty string when there is no video.
     */
    private String video;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
