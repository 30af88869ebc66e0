/*
 * Builds a big-picture expanded style by downloading the message's expandable image. The builder
 * is left unstyled when the SDK check fails, the message has no style, the inherited
 * shouldSkipImageDownload says so, the URL is empty, or the download yields no bitmap.
 */
package app.push.notify;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.meizu.cloud.pushsdk.handler.MessageV3;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.util.MinSdkChecker;

import app.provider.ImageDownloader;

public final class BigPictureNotification extends BaseNotification {
    public BigPictureNotification(Context context, PushNotificationBuilder builder) {
        super(context, builder);
    }

    @Override
    public final void buildStyle(Notification.Builder builder, MessageV3 messageV3) {
        if (MinSdkChecker.isSupportNotificationBuild()) {
            Notification.BigPictureStyle style = new Notification.BigPictureStyle();
            // The null check has to come before the URL lookup, and the skip flag is consulted
            // before any network work.
            if (messageV3.getNotificationStyle() != null && !shouldSkipImageDownload()
                    && !TextUtils.isEmpty(messageV3.getNotificationStyle().getExpandableImageUrl())) {
                Bitmap bitmap = ImageDownloader.downloadBitmap(messageV3.getNotificationStyle().getExpandableImageUrl());
                // Title and picture are set together with the style, so a failed download leaves
                // no half-built style.
                if (bitmap != null) {
                    style.setBigContentTitle(messageV3.getTitle());
                    style.bigPicture(bitmap);
                    builder.setStyle(style);
                }
            }
        }
    }
}
