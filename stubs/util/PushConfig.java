/* Stand-in for the vivo/HMS push SDKs (not served here; the app names this SDK class under a renamed package): only the members the app calls, no vendor network. */
package util;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.lang.reflect.Method;

import pushutil.PushException;

/**
 * Static helpers of the vendor push clients (the vivo manifest check and system properties, the
 * HMS request id).
 */
public class PushConfig {
    public static String[] activities = new String[0];
    public static String[] permissions = new String[0];
    public static String[] services = new String[0];
    public static String[] receivers = new String[0];

    public static void checkComponent(String name, ComponentInfo[] infos, String packageName) throws PushException {
        for (ComponentInfo info : infos) {
            if (name.equals(info.name)) {
                if (!info.enabled) {
                    throw new PushException(name + " module Push-SDK need is illegitmacy !");
                }
                return;
            }
        }
        throw new PushException(name + " module Push-SDK need is not exist");
    }

    public static Object getMetaValue(Context context, String packageName, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            return meta == null ? null : meta.get(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAppId(Context context, String packageName) {
        Object value = getMetaValue(context, packageName, "com.vivo.push.app_id");
        return value == null ? null : value.toString();
    }

    public static int getSdkVersion(Context context, String packageName) {
        Object value = getMetaValue(context, packageName, "sdk_version_vivo");
        return value instanceof Integer ? (Integer) value : -1;
    }

    public static void setComponentEnabled(Context context, String action, String className, boolean enabled) {
        context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, className),
                enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    public static String getSystemProperty(String key, String defaultValue) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /** A transaction id for an HMS API call: the call name, the package and a time stamp. */
    public static String buildRequest(String apiName, Context context) {
        return apiName + ":" + context.getPackageName() + ":" + System.currentTimeMillis();
    }
}
