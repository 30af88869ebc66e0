/* Stand-in for the Xiaomi MiPush SDK (not served here; the app names this SDK class under a renamed package): only the members the app calls, no vendor network. */
package app.track;

import org.json.JSONObject;

import java.util.Map;

/** The text forms of an awake report's values: a JSON object (the payload) and a log line. */
public final class g2_2 {
    private g2_2() {
    }

    public static String a(Map map) {
        return map == null ? "" : new JSONObject(map).toString();
    }

    public static String b(Map map) {
        StringBuilder text = new StringBuilder();
        if (map != null) {
            for (Object entry : map.entrySet()) {
                text.append(((Map.Entry) entry).getKey()).append(':').append(((Map.Entry) entry).getValue()).append("; ");
            }
        }
        return text.toString();
    }
}
