/*
 * Thin static wrappers that read two named memory statistics from a Debug.MemoryInfo snapshot and
 * ask the given context whether two permissions are held.
 */
package androidx.print;

import android.content.Context;
import android.os.Debug;

public final class SystemStatsHelper {
    public static String getTotalPssSummary(Debug.MemoryInfo memoryInfo) {
        return memoryInfo.getMemoryStat("summary.total-pss");
    }

    public static int checkNetworkPermission(Context context) {
        // The result is PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED, so callers compare
        // against those constants.
        return context.checkSelfPermission("android.permission.ACCESS_NETWORK_STATE");
    }

    public static int checkMediaLocationPermission(Context context) {
        return context.checkSelfPermission("android.permission.ACCESS_MEDIA_LOCATION");
    }

    public static String getStackSummary(Debug.MemoryInfo memoryInfo) {
        return memoryInfo.getMemoryStat("summary.stack");
    }
}
