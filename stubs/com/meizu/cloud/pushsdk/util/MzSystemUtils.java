/* Stand-in for the Meizu push SDK (not served here): only the members the app calls, no vendor network. */
package com.meizu.cloud.pushsdk.util;

import java.util.Locale;

public class MzSystemUtils {
    /** Devices outside mainland China use the overseas push hosts. */
    public static boolean isOverseas() {
        return !"CN".equalsIgnoreCase(Locale.getDefault().getCountry());
    }
}
