/*
 * Sends analytics events through one shared tracker that is fetched lazily. Both logging methods
 * load the tracker from TrackerHolder on first use and require an event name that passes the 256
 * length check. Each then checks an enabled flag for its kind: 0 for the constants form and 1 for
 * the key/value form. They build a JSONObject payload and pass it to EventReporter.report together
 * with the tracker's config and the kind number. An oversized or invalid payload is sent as an
 * empty string or an empty object, so the event is still reported.
 */
package analytics;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import common.EventSwitch;
import common.LengthChecker;
import eventdata.EventDataHelper;
import reporting.EventReporter;
import tracking.DeviceIdValue;

/**
 * the class is used to log events
 */
public abstract class EventTracker {

    /**
     * Cached tracker, public so it can also be assigned directly; getTracker only fills it while
     * it is null.
     */
    public static DeviceIdValue tracker;

    /**
     * get the event tracker instance
     */
    public static synchronized DeviceIdValue getTracker() {
        // While TrackerHolder has no tracker yet, this stays null and the next call tries again;
        // synchronized keeps two threads from racing here.
        if (tracker == null) {
            tracker = TrackerHolder.instance.tracker;
        }
        return tracker;
    }


    /**
     * 事件打点
     *
     * @param context      Context，为空时不打点
     * @param eventName    事件名，超过长度限制（256）时不打点
     * @param keysAndValue 写入 key "_constants" 的值，超过长度限制（64K）时置为空字符串
     */
    @Deprecated
    public static void logWithConstants(Context context, String eventName, String keysAndValue) {
        if (getTracker() != null) {
            DeviceIdValue current = tracker;
            if (context != null && LengthChecker.isValid(256, eventName) && current.isEnabled(0)) {
                // A value longer than 65536 characters is replaced by "" and the event is still
                // sent.
                if (!LengthChecker.isValid(65536, keysAndValue)) {
                    keysAndValue = "";
                }
                EventDataHelper.getInstance();
                JSONObject object = new JSONObject();
                try {
                    object.put("_constants", keysAndValue);
                } catch (JSONException e) {
                    // A JSONException drops the event entirely.
                    return;
                }
                EventReporter.getInstance();
                EventReporter.report(current.config, 0, eventName, object);
            }
        }
    }


    /**
     * 事件打点
     *
     * @param eventName 事件名
     * @param keyValues 值，为空、只含 constants/_constants、超过2048项或文本超过204800字符时不写入
     */
    public static void logEvent(String eventName, LinkedHashMap keyValues) {
        if (getTracker() != null) {
            // Unlike logWithConstants, this path is also gated by the global EventSwitch.
            if (EventSwitch.instance.isOn()) {
                DeviceIdValue current = tracker;
                if (LengthChecker.isValid(256, eventName) && current.isEnabled(1)) {
                    boolean valid;
                    // An empty map is rejected, and so is a map whose only entry is "constants" or
                    // "_constants"; {"_constants": x, "a": 1} passes because its size is 2.
                    if (keyValues.size() != 0
                            && (keyValues.size() != 1
                                    || keyValues.get("constants") == null && keyValues.get("_constants") == null)) {
                        // The 204800 limit applies to the map's toString form, "{k=v, ...}", not
                        // to the JSON text.
                        if (keyValues.size() <= 2048 && keyValues.toString().length() <= 204800) {
                            valid = true;
                        } else {
                            keyValues.size();
                            keyValues.toString();
                            valid = false;
                        }
                    } else {
                        valid = false;
                    }
                    // An invalid map still produces a report, with an empty object as payload.
                    if (!valid) {
                        keyValues = null;
                    }
                    EventDataHelper.getInstance();
                    JSONObject object = new JSONObject();
                    if (keyValues != null) {
                        try {
                            // Entries are copied in LinkedHashMap insertion order; keys must be
                            // Strings. A JSONException ends the copy, and the entries put so far
                            // are still sent.
                            for (Map.Entry entry : (Set<Map.Entry>) keyValues.entrySet()) {
                                object.put((String) entry.getKey(), entry.getValue());
                            }
                        } catch (JSONException e) {
                        }
                    }
                    EventReporter.getInstance();
                    EventReporter.report(current.config, 1, eventName, object);
                }
            }
        }
    }
}
