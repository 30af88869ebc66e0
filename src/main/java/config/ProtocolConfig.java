package config;

/**
 * Reply of GET /api/exclude/siteConfig/protocolConfig: the user agreement and privacy policy.
 */
public class ProtocolConfig {

    private String userProtocol;
    private String privacyProtocol;

    /**
     * No-argument constructor, so the reply can be built empty and then filled.
     */
    public ProtocolConfig() {
    }

    public String getUserProtocol() {
        return userProtocol;
    }

    public void setUserProtocol(String userProtocol) {
        this.userProtocol = userProtocol;
    }

    public String getPrivacyProtocol() {
        return privacyProtocol;
    }

    public void setPrivacyProtocol(String privacyProtocol) {
        this.privacyProtocol = privacyProtocol;
    }

    // The disclaimer (HTML) shown by KitWaiverActivity (added by home).
    private String disclaimer;

    public String getDisclaimer() {
        return disclaimer;
    }
}
