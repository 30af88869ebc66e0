/*
 * Reports the active connection as a two-element array of type and subtype. Without a connectivity
 * service or a connected network, both elements stay "Unknown".
 */
package app.crypto;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The current network: {type, subtype}, type "Wi-Fi", "2G/3G/4G" (mobile) or "Unknown".
 */
public final class NetworkUtil {

    public static final String TAG = "NetworkUtil";

    private NetworkUtil() {
    }

    public static String[] getNetworkType(Context context) {
        String[] result = {"Unknown", "Unknown"};
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return result;
        }
        // Wi-Fi leaves the subtype "Unknown". Mobile fills it from the system subtype name, for
        // example {"2G/3G/4G", "LTE"}. Any other connected type returns {"Unknown", "Unknown"}.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            result[0] = "Wi-Fi";
        } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            result[0] = "2G/3G/4G";
            result[1] = info.getSubtypeName();
        }
        return result;
    }
}
