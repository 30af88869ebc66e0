/*
 * Holds the newest version's code, name, download URL, description and force flag. It has a getter
 * and setter for each and a no-argument constructor for JSON mapping.
 */
package chat;

/**
 * Reply of GET /api/exclude/versionUpdate: the newest app version.
 */
public class VersionUpdateResponse {

    /**
     * A numeric code, to be compared with the installed version's code.
     */
    private int versionCode;
    private String versionName;
    private String downloadUrl;
    private String content;
    /**
     * An int, not a boolean. The accessors pass it through unchanged, so callers decide which
     * values mean a forced update.
     */
    private int forceUpdate;

    public VersionUpdateResponse() {
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }
}
