/* Stand-in for the Meizu push SDK (not served here): only the members the app calls, no vendor network. */
package com.meizu.cloud.pushsdk;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meizu.cloud.pushsdk.handler.MessageV3;
import com.meizu.cloud.pushsdk.handler.MzPushMessage;
import com.meizu.cloud.pushsdk.notification.model.NotificationStyle;
import com.meizu.cloud.pushsdk.notification.model.styleenum.InnerStyleLayout;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

/**
 * An intent with the extra "push_id" is delivered as a registration result, as the SDK's
 * "com.meizu.flyme.push.intent.REGISTER.FEEDBACK" broadcast is. A pushed notification message
 * (action "com.meizu.flyme.push.intent.MESSAGE", extras title, content, innerStyle,
 * expandableText, expandableImageUrl) is shown as the SDK does: the notification class of its
 * style builds it off the main thread (it may download the picture), then onNotificationArrived.
 */
public abstract class MzPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Only a push id or a message intent is handled here: onUnRegisterStatus, onPushStatus,
        // onSubTagsStatus and onSubAliasStatus are never called in this stub, whereas the Meizu
        // SDK reports those results to them.
        String pushId = intent.getStringExtra("push_id");
        if (pushId != null) {
            RegisterStatus status = new RegisterStatus();
            status.setPushId(pushId);
            onRegisterStatus(context, status);
        } else if ("com.meizu.flyme.push.intent.MESSAGE".equals(intent.getAction())) {
            MessageV3 message = new MessageV3();
            message.setTitle(intent.getStringExtra("title"));
            message.setContent(intent.getStringExtra("content"));
            NotificationStyle style = new NotificationStyle();
            style.setInnerStyle(intent.getIntExtra("innerStyle", InnerStyleLayout.EXPANDABLE_STANDARD.getCode()));
            style.setExpandableText(intent.getStringExtra("expandableText"));
            style.setExpandableImageUrl(intent.getStringExtra("expandableImageUrl"));
            message.setNotificationStyle(style);
            PushNotificationBuilder builder = new PushNotificationBuilder();
            onUpdateNotificationBuilder(builder);
            Context app = context.getApplicationContext();
            new Thread(() -> show(app, builder, message)).start();
        }
    }

    private void show(Context context, PushNotificationBuilder builder, MessageV3 message) {
        int inner = message.getNotificationStyle().getInnerStyle();
        base.NotificationStyleBase notification = inner == InnerStyleLayout.EXPANDABLE_TEXT.getCode()
                ? new app.push.notify.BigTextNotification(context, builder)
                : inner == InnerStyleLayout.EXPANDABLE_PIC.getCode()
                ? new app.push.notify.BigPictureNotification(context, builder)
                : new push.notification.BigTextNotificationBuilder(context, builder);
        // A tap only launches the app's main entry, and onNotificationClicked is never called in
        // this stub, unlike the Meizu SDK, which reports clicks to that callback.
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(Intent.ACTION_MAIN)
                .setPackage(context.getPackageName()), PendingIntent.FLAG_IMMUTABLE);
        Notification shown = notification.build(message, open);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .notify("mz_push", (int) System.nanoTime(), shown);
        MzPushMessage arrived = new MzPushMessage();
        arrived.setTitle(message.getTitle());
        arrived.setContent(message.getContent());
        onNotificationArrived(context, arrived);
    }

    public void onRegisterStatus(Context context, RegisterStatus registerStatus) {
    }

    public void onUnRegisterStatus(Context context, UnRegisterStatus unRegisterStatus) {
    }

    public void onPushStatus(Context context, PushSwitchStatus pushSwitchStatus) {
    }

    public void onSubTagsStatus(Context context, SubTagsStatus subTagsStatus) {
    }

    public void onSubAliasStatus(Context context, SubAliasStatus subAliasStatus) {
    }

    public void onNotificationArrived(Context context, MzPushMessage message) {
    }

    public void onNotificationClicked(Context context, MzPushMessage message) {
    }

    public void onUpdateNotificationBuilder(PushNotificationBuilder pushNotificationBuilder) {
    }
}
