/* Stand-in for the Meizu push SDK (not served here): only the members the app calls, no vendor network. */
package com.meizu.cloud.pushsdk.notification;

/** Notification options the receiver may change; the app only sets the style. */
public class PushNotificationBuilder {
    private int style;

    public PushNotificationBuilder setStyle(int style) {
        this.style = style;
        return this;
    }

    public int getStyle() {
        return style;
    }
}
