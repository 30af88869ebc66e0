/* Stand-in for the Meizu push SDK (not served here): only the members the app calls, no vendor network. */
package push.notification;

import android.content.Context;
import android.graphics.Bitmap;

import com.meizu.cloud.pushsdk.notification.PushNotificationBuilder;

import base.NotificationStyleBase;

/** The SDK's notification base under the name this package uses, with its image loader. */
public class ImageDownloader extends NotificationStyleBase {
    public ImageDownloader(Context context, PushNotificationBuilder pushNotificationBuilder) {
        super(context, pushNotificationBuilder);
    }

    public static Bitmap loadBitmap(String url) {
        return app.provider.ImageDownloader.downloadBitmap(url);
    }
}
