package app.chat;

/**
 * One operator-configured site of the discover tab: name, icon (a path under the plate URL) and
 * website, which the server sends encoded (Base64 of the characters XOR 20000; DiscoverViewModel
 * decodes it when the site is opened).
 */
public final class DiscoverItem {
    private long id;
    private String name;
    private String icon;
    private String website;

    /**
     * There are no setters, so the fields are set only from the server's JSON.
     */
    public DiscoverItem() {
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getWebsite() {
        return website;
    }
}
