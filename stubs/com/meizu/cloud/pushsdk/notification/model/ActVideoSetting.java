/* Stand-in for the Meizu push SDK (not served here): only the members the app calls, no vendor network. */
package com.meizu.cloud.pushsdk.notification.model;

public class ActVideoSetting {
    private boolean wifiDisplay;
    private String actUrl;

    public boolean isWifiDisplay() { return wifiDisplay; }
    public void setWifiDisplay(boolean wifiDisplay) { this.wifiDisplay = wifiDisplay; }
    public String getActUrl() { return actUrl; }
    public void setActUrl(String actUrl) { this.actUrl = actUrl; }
}
