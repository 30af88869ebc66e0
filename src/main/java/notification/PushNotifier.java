package notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Local notifications: one per chat for new messages (opening the chat through its app link), and
 * the keep-alive notification of the foreground service.
 */
public final class PushNotifier {
    public static final String MESSAGE_CHANNEL = "message";

    private PushNotifier() {
    }

    /** Shows (or updates) the notification of one chat; tapping it opens {@code uri}. */
    public static void show(Context context, Uri uri, String title, String content, boolean group, long roomId) {
        Notification notification = build(context, uri, title, content, MESSAGE_CHANNEL);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The tag keeps a group and a user chat with the same id apart; the same tag and id
        // replace the shown notification.
        manager.notify(group ? "group" : "user", (int) roomId, notification);
    }

    /** A notification on channel {@code channelId} (created if needed) that opens {@code uri}. */
    public static Notification build(Context context, Uri uri, String title, String content, String channelId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from Android O on; an existing channel is left as is, and its name is its
        // id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(channelId) == null) {
            manager.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT));
        }
        // setPackage keeps the link inside this app.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        // Each chat's uri makes a distinct intent, so FLAG_UPDATE_CURRENT does not overwrite other
        // chats' taps.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // 0 means the app declares no icon; a small icon is required, hence the fallback.
        int icon = context.getApplicationInfo().icon;
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();
    }
}
