/*
 * Applies a big-text expanded style with the message title and expandable text when the SDK check
 * passes, matching the style ActNotification builds.
 */
package app.push.notify;

import android.app.Notification;
import android.content.Context;

import com.meizu.cloud.pushsdk.handler.MessageV3;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.util.MinSdkChecker;

public final class BigTextNotification extends BaseNotification {
    public BigTextNotification(Context context, PushNotificationBuilder builder) {
        super(context, builder);
    }

    @Override
    public final void buildStyle(Notification.Builder builder, MessageV3 messageV3) {
        if (MinSdkChecker.isSupportNotificationBuild()) {
            Notification.BigTextStyle style = new Notification.BigTextStyle();
            style.setBigContentTitle(messageV3.getTitle());
            // Unlike the big-picture variant, the style is not null-checked here, so messages
            // routed to this class must carry one.
            style.bigText(messageV3.getNotificationStyle().getExpandableText());
            builder.setStyle(style);
        }
    }
}
