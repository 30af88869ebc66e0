/*
 * Finds the EMUI API level and version name, filling the shared INSTANCE as the class loads. The
 * level comes from a system property, or else from the version string matched back against
 * VERSION_NAMES; the name is then looked up by that level.
 */
package app.emui;

import android.text.TextUtils;

import app.system.SystemPropertyReader;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * emui版本信息获取
 *
 */

public final class EmuiVersion {

    public static final HashMap VERSION_NAMES = new HashMap();

    static {
        VERSION_NAMES.put(1, "1.0");
        VERSION_NAMES.put(2, "1.5");
        VERSION_NAMES.put(3, "1.6");
        VERSION_NAMES.put(4, "2.0");
        VERSION_NAMES.put(5, "2.0");
        VERSION_NAMES.put(6, "2.3");
        VERSION_NAMES.put(7, "3.0");
        VERSION_NAMES.put(8, "3.0.5");
        // Key 8 ends up mapped to "3.1", because this put replaces "3.0.5".
        VERSION_NAMES.put(8, "3.1");
        VERSION_NAMES.put(9, "4.0");
        VERSION_NAMES.put(0xa, "4.1");
        VERSION_NAMES.put(0xb, "5.0");
        VERSION_NAMES.put(0xc, "5.1");
    }

    /**
     * Declared after the static block so VERSION_NAMES is already filled when this constructor
     * runs, since static initializers run in textual order.
     */
    public static final EmuiVersion INSTANCE = new EmuiVersion();

    /**
     * 华为编译的apilevel
     */
    public int apiLevel = 0;

    /**
     * emui版本名称
     */
    public String versionName = "";

    public EmuiVersion() {
        apiLevel = SystemPropertyReader.getInt("ro.build.hw_emui_api_level");
        if (apiLevel == 0) {
            String emui = SystemPropertyReader.getString("ro.build.version.emui");
            String emui_version_number = "";
            if (!TextUtils.isEmpty(emui)) {
                // Only a value with exactly one underscore is used, e.g. "X_4.1" gives "4.1"; no
                // underscore or more than one leaves the number empty and the level 0.
                String[] parts = emui.split("_");
                if (parts.length == 2) {
                    emui_version_number = parts[1];
                }
            }
            int level = 0;
            if (!TextUtils.isEmpty(emui_version_number)) {
                Iterator iterator = VERSION_NAMES.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry next = (Map.Entry) iterator.next();
                    if (emui_version_number.equals(next.getValue())) {
                        level = (Integer) next.getKey();
                        break;
                    }
                }
            }
            apiLevel = level;
        }
        String emuiVersionName = (String) VERSION_NAMES.get(apiLevel);
        versionName = (emuiVersionName != null ? emuiVersionName : "");
    }
}
