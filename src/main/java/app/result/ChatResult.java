package app.result;

import java.util.HashMap;
import java.util.Map;

/**
 * A result made of named items; each item is a set of string values.
 */
public class ChatResult {

    public final Map<String, ChatResultItem> items = new HashMap<>();

    public static class ChatResultItem {
        public final Map<String, String> values = new HashMap<>();

        public String getString(String key, String defaultValue) {
            // A key mapped to null also yields the default.
            String value = values.get(key);
            return value == null ? defaultValue : value;
        }
    }
}
