/*
 * Detects the vendor once by lowercasing the manufacturer and brand joined by a space and taking
 * the first ROM_NAMES entry contained in that text. The result is cached in a static field for the
 * rest of the process.
 */
package app.util;

import android.os.Build;

import java.util.Locale;

/**
 * Which vendor ROM the device runs, from its manufacturer and brand (for vendor-specific window
 * workarounds).
 */
public final class RomCompat {

    public static final String[] ROM_NAMES = {"vivo", "huawei", "xiaomi", "oppo", "meizu", "samsung", "oneplus"};

    public static final class Rom {
        public final String name;

        public Rom(String name) {
            this.name = name;
        }
    }

    private static Rom rom;

    private RomCompat() {
    }

    public static synchronized Rom getRom() {
        if (rom == null) {
            String maker = (Build.MANUFACTURER + " " + Build.BRAND).toLowerCase(Locale.ROOT);
            String found = "unknown";
            // The first match in array order wins, and text matching none gives "unknown"; for
            // example manufacturer "HUAWEI" with brand "HONOR" gives "huawei honor", which matches
            // huawei.
            for (String name : ROM_NAMES) {
                if (maker.contains(name)) {
                    found = name;
                    break;
                }
            }
            rom = new Rom(found);
        }
        return rom;
    }
}
