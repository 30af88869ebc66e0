/*
 * Collects the details of a network failure: app and OS versions, OS type, network type, DNS
 * server, domain, VPN text, error message, error time and user id. There is no builder, so the
 * object is filled through its setters. Every field left unset stays null, or 0 for the two
 * numeric ones.
 */
package app.api.request;

public final class NetworkErrorReport {

    private String appVer;
    private String dnsServer;
    private String domain;
    private String errorMsg;
    /**
     * Kept as a String, not a numeric timestamp, so its format is whatever the caller writes into
     * it.
     */
    private String errorTime;
    private String netType;
    private String osType;
    /**
     * The only int among the version fields; appVer is a String.
     */
    private int osVer;
    private long userId;
    private String vpn;

    public String getAppVer() {
        return appVer;
    }

    public String getDnsServer() {
        return dnsServer;
    }

    public String getDomain() {
        return domain;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getErrorTime() {
        return errorTime;
    }

    public String getNetType() {
        return netType;
    }

    public String getOsType() {
        return osType;
    }

    public int getOsVer() {
        return osVer;
    }

    public long getUserId() {
        return userId;
    }

    public String getVpn() {
        return vpn;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    public void setDnsServer(String dnsServer) {
        this.dnsServer = dnsServer;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setErrorTime(String errorTime) {
        this.errorTime = errorTime;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setOsVer(int osVer) {
        this.osVer = osVer;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setVpn(String vpn) {
        this.vpn = vpn;
    }
}
