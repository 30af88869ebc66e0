package app.system;

import java.lang.reflect.Method;

/**
 * Reads Android system properties (android.os.SystemProperties, hidden API) by reflection; a
 * missing property or a failed read gives the default.
 */
public final class SystemPropertyReader {

    private SystemPropertyReader() {
    }

    public static String getString(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            // The second argument is the default the platform returns for an unset property.
            Object value = get.invoke(null, key, "");
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static int getInt(String key) {
        try {
            // Surrounding spaces are trimmed; an empty or non-numeric value gives 0.
            return Integer.parseInt(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
