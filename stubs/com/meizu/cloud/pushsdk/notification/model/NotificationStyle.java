/* Stand-in for the Meizu push SDK (not served here): only the members the app calls, no vendor network. */
package com.meizu.cloud.pushsdk.notification.model;

public class NotificationStyle {
    private int innerStyle;
    private String bannerImageUrl;
    private String expandableImageUrl;
    private String expandableText;

    public int getInnerStyle() { return innerStyle; }
    public void setInnerStyle(int innerStyle) { this.innerStyle = innerStyle; }
    public String getBannerImageUrl() { return bannerImageUrl; }
    public void setBannerImageUrl(String url) { this.bannerImageUrl = url; }
    public String getExpandableImageUrl() { return expandableImageUrl; }
    public void setExpandableImageUrl(String url) { this.expandableImageUrl = url; }
    public String getExpandableText() { return expandableText; }
    public void setExpandableText(String text) { this.expandableText = text; }
}
