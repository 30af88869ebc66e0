package chat;

/**
 * Reply of GET /api/siteAnnouncementV2: the site announcement.
 */
public class SiteAnnouncementResponse {

    /**
     * Announcement id; 0 when the reply lacks it.
     */
    private long id;
    private String title;
    private String content;
    private long createTime;

    public SiteAnnouncementResponse() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    // Fields of the home screen's announcement pop-up (added by home): type 1 text, 2 image;
    // image is a JSON {"path","url"}; always 1 shows it every time; uuid tells announcements
    // apart; top 1 also runs it in the marquee.
    private int type;
    /**
     * JSON text; parse it as a SitePostImage to get path and url.
     */
    private String image;
    /**
     * 1 means show it every time. These pop-up fields have no setters, so only deserialization
     * fills them.
     */
    private int always;
    private String uuid;
    private int top;

    public int getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public int getAlways() {
        return always;
    }

    public String getUuid() {
        return uuid;
    }

    public int getTop() {
        return top;
    }
}
