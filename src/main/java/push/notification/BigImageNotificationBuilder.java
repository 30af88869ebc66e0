/*
 * Fills a notification's custom views with banner and expandable images taken from a push
 * message's style. The collapsed view shows the banner and hides the expanded image. When the
 * inner style matches the expandable-picture code, a second view built from the same layout shows
 * the expanded image, hides the banner and becomes the big content view. Work stops if
 * notification building isn't supported, the builder is cancelled, or an image comes back null, so
 * a failed expanded image still leaves the banner view in place.
 */
package push.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.meizu.cloud.pushsdk.handler.MessageV3;
import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;
import com.meizu.cloud.pushsdk.notification.model.styleenum.InnerStyleLayout;
import com.meizu.cloud.pushsdk.util.MinSdkChecker;

import base.NotificationStyleBase;
import res.ResUtils;
import util.AccountFormatter;

public final class BigImageNotificationBuilder extends NotificationStyleBase {
    public BigImageNotificationBuilder(Context context, PushNotificationBuilder pushNotificationBuilder) {
        super(context, pushNotificationBuilder);
    }

    @Override
    public final void buildContentView(Notification notification, MessageV3 messageV3, PendingIntent pendingIntent) {
        if (MinSdkChecker.isSupportNotificationBuild()) {
            Bitmap bannerBitmap = ImageDownloader.loadBitmap(messageV3.getNotificationStyle().getBannerImageUrl());
            // A null banner or a cancellation returns before either content view is assigned, so
            // the notification is left untouched.
            if (isCancelled() || bannerBitmap == null) {
                return;
            }
            Context context = this.context;
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), AccountFormatter.getBigViewLayout(context));
            ResUtils.getInstance(context).getClass();
            int bannerImageId = ResUtils.getIdentifier(context, "push_pure_bigview_banner", "id");
            remoteViews.setImageViewBitmap(bannerImageId, bannerBitmap);
            ResUtils.getInstance(context).getClass();
            int expandedHiddenId = ResUtils.getIdentifier(context, "push_pure_bigview_expanded", "id");
            // Both image views come from one layout, so each copy must hide the image it does not
            // use.
            remoteViews.setViewVisibility(expandedHiddenId, View.GONE);
            ResUtils.getInstance(context).getClass();
            int bannerShownId = ResUtils.getIdentifier(context, "push_pure_bigview_banner", "id");
            remoteViews.setViewVisibility(bannerShownId, View.VISIBLE);
            notification.contentView = remoteViews;
            // Only the expandable-picture style gets a big content view; any other inner style
            // stops after the banner.
            if (messageV3.getNotificationStyle().getInnerStyle() == InnerStyleLayout.EXPANDABLE_PIC.getCode()) {
                Bitmap expandedBitmap = ImageDownloader.loadBitmap(messageV3.getNotificationStyle().getExpandableImageUrl());
                if (isCancelled() || expandedBitmap == null) {
                    return;
                }
                // A separate RemoteViews instance is needed because the collapsed one must keep
                // the banner visible while this one hides it.
                RemoteViews remoteViews2 = new RemoteViews(context.getPackageName(), AccountFormatter.getBigViewLayout(context));
                ResUtils.getInstance(context).getClass();
                int expandedImageId = ResUtils.getIdentifier(context, "push_pure_bigview_expanded", "id");
                remoteViews2.setImageViewBitmap(expandedImageId, expandedBitmap);
                ResUtils.getInstance(context).getClass();
                int expandedShownId = ResUtils.getIdentifier(context, "push_pure_bigview_expanded", "id");
                remoteViews2.setViewVisibility(expandedShownId, View.VISIBLE);
                ResUtils.getInstance(context).getClass();
                int bannerHiddenId = ResUtils.getIdentifier(context, "push_pure_bigview_banner", "id");
                remoteViews2.setViewVisibility(bannerHiddenId, View.GONE);
                notification.bigContentView = remoteViews2;
                // The close control is shown only when the message names an ad install package; a
                // missing option or an empty package leaves it in its layout default.
                if (messageV3.getAdvertisementOption() == null || TextUtils.isEmpty(messageV3.getAdvertisementOption().getAdInstallPackage())) {
                    return;
                }
                ResUtils.getInstance(context).getClass();
                int closeShownId = ResUtils.getIdentifier(context, "push_pure_close", "id");
                remoteViews2.setViewVisibility(closeShownId, View.VISIBLE);
                ResUtils.getInstance(context).getClass();
                int closeClickId = ResUtils.getIdentifier(context, "push_pure_close", "id");
                // Tapping close fires the same pending intent that the caller passed in.
                remoteViews2.setOnClickPendingIntent(closeClickId, pendingIntent);
            }
        }
    }
}
