/*
 * Singleton that chooses a push channel from the device manufacturer string and starts it. channel
 * is only set once init has run, and it stays null for any maker not listed in channelFor.
 */
package dg;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

import push.vendor.HuaweiPushChannel;
import push.vendor.MeizuPushChannel;
import push.vendor.PushChannel;
import push.vendor.VivoPushChannel;
import push.vendor.XiaomiPushChannel;

/**
 * Picks the vendor push channel for the device's maker and starts it. {@link #channel} stays null
 * on devices of other makers; every caller checks for that.
 */
public final class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public PushChannel channel;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) throws Exception {
        // The application context is passed, so the channel keeps no reference to the calling
        // component.
        channel = channelFor(context.getApplicationContext(), Build.MANUFACTURER);
        if (channel != null) {
            // channel is assigned before initPush runs. If initPush throws, the exception leaves
            // init with channel already set.
            channel.initPush();
        }
    }

    static PushChannel channelFor(Context context, String manufacturer) {
        // Matching ignores case under the root locale, so "Xiaomi" and "XIAOMI" both hit "xiaomi".
        // A null manufacturer becomes "" and falls through to the default null.
        String maker = manufacturer == null ? "" : manufacturer.toLowerCase(Locale.ROOT);
        switch (maker) {
            case "xiaomi":
            case "redmi":
                return new XiaomiPushChannel(context);
            case "huawei":
            case "honor":
                return new HuaweiPushChannel(context);
            case "vivo":
                return new VivoPushChannel(context);
            case "meizu":
                return new MeizuPushChannel(context);
            default:
                return null;
        }
    }
}
