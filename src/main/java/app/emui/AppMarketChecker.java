/*
 * Looks up the app market package named in the call through the PackageManager and reduces the
 * answer to a status code. A null context, a missing package, a null PackageInfo or either of the
 * two caught exceptions gives 1.
 */
package app.emui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.lang.reflect.Field;

/**
 * 华为应用市场检测器
 *
 */

public final class AppMarketChecker {

    public static Field reflectedField;

    public static Integer cachedVersion;
    public static boolean available;
    public static boolean checked;

    // 1: not installed or unknown, 2: version 70203000 or newer, 3: older version
    public static int getAppMarketStatus(Context context) {
        if (context == null) {
            return 1;
        }
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.huawei.appmarket", 0);
            if (packageInfo != null) {
                // The cut-off is exclusive: versionCode 70202999 gives 3, while 70203000 gives 2.
                return packageInfo.versionCode < 70203000 ? 3 : 2;
            }
            return 1;
        } catch (PackageManager.NameNotFoundException | UnsupportedOperationException e) {
            e.toString();
            return 1;
        }
    }
}
