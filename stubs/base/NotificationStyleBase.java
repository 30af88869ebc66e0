/* Stand-in for the Meizu push SDK (not served here): only the members the app calls, no vendor network. */
package base;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import com.meizu.cloud.pushsdk.handler.MessageV3;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;

/**
 * The SDK's AbstractPushNotification (renamed package): build() makes the notification from the
 * message, then lets the subclass set its style, its content views and its act download.
 */
public abstract class NotificationStyleBase {
    public final Context context;
    public final PushNotificationBuilder pushNotificationBuilder;
    private volatile boolean cancelled;

    public NotificationStyleBase(Context context, PushNotificationBuilder pushNotificationBuilder) {
        this.context = context;
        this.pushNotificationBuilder = pushNotificationBuilder;
    }

    public Notification build(MessageV3 messageV3, PendingIntent pendingIntent) {
        int icon = context.getApplicationInfo().icon;
        Notification.Builder builder = new Notification.Builder(context)
                .setContentTitle(messageV3.getTitle())
                .setContentText(messageV3.getContent())
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat);
        buildStyle(builder, messageV3);
        Notification notification = builder.build();
        buildContentView(notification, messageV3, pendingIntent);
        downloadAct(notification, messageV3);
        return notification;
    }

    public void buildStyle(Notification.Builder builder, MessageV3 messageV3) {
        applyStyle(builder, messageV3);
    }

    public void applyStyle(Notification.Builder builder, MessageV3 messageV3) {
    }

    public void buildContentView(Notification notification, MessageV3 messageV3, PendingIntent pendingIntent) {
    }

    public void downloadAct(Notification notification, MessageV3 messageV3) {
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void cancel() {
        cancelled = true;
    }

    /** Images are fetched unless the build was cancelled. */
    public boolean shouldSkipImageDownload() {
        return cancelled;
    }
}
