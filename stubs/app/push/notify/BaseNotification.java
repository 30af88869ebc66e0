/* Stand-in for the Meizu push SDK (not served here): only the members the app calls, no vendor network. */
package app.push.notify;

import android.content.Context;

import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;

import base.NotificationStyleBase;

/** The SDK's notification base under the name this package uses. */
public abstract class BaseNotification extends NotificationStyleBase {
    public BaseNotification(Context context, PushNotificationBuilder pushNotificationBuilder) {
        super(context, pushNotificationBuilder);
    }
}
