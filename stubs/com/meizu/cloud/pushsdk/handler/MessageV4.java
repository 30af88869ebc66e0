/* Stand-in for the Meizu push SDK (not served here): only the members the app calls, no vendor network. */
package com.meizu.cloud.pushsdk.handler;

import com.meizu.cloud.pushsdk.notification.model.ActVideoSetting;

public class MessageV4 extends MessageV3 {
    public static MessageV4 parse(MessageV3 v3) {
        MessageV4 v4 = new MessageV4();
        v4.setTitle(v3.getTitle());
        v4.setContent(v3.getContent());
        v4.setUploadDataPackageName(v3.getUploadDataPackageName());
        v4.setNotificationStyle(v3.getNotificationStyle());
        v4.setAdvertisementOption(v3.getAdvertisementOption());
        v4.actVideoSetting = v3.actVideoSetting;
        return v4;
    }

    public ActVideoSetting getActVideoSetting() {
        return actVideoSetting;
    }
}
