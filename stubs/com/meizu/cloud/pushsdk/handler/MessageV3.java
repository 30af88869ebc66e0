/* Stand-in for the Meizu push SDK (not served here): only the members the app calls, no vendor network. */
package com.meizu.cloud.pushsdk.handler;

import com.meizu.cloud.pushsdk.notification.model.ActVideoSetting;
import com.meizu.cloud.pushsdk.notification.model.AdvertisementOption;
import com.meizu.cloud.pushsdk.notification.model.NotificationStyle;

public class MessageV3 {
    private String title;
    private String content;
    private String uploadDataPackageName;
    private NotificationStyle notificationStyle;
    private AdvertisementOption advertisementOption;
    ActVideoSetting actVideoSetting;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getUploadDataPackageName() { return uploadDataPackageName; }
    public void setUploadDataPackageName(String name) { this.uploadDataPackageName = name; }
    public NotificationStyle getNotificationStyle() { return notificationStyle; }
    public void setNotificationStyle(NotificationStyle style) { this.notificationStyle = style; }
    public AdvertisementOption getAdvertisementOption() { return advertisementOption; }
    public void setAdvertisementOption(AdvertisementOption option) { this.advertisementOption = option; }
    public void setActVideoSetting(ActVideoSetting setting) { this.actVideoSetting = setting; }
}
