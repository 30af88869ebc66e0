package model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One analytics event waiting to be reported: its id, type, time and JSON content.
 */
public class EventRecord {
    public String eventId;
    public String eventType;
    public String createTime;
    public String content;

    /** The form kept in the local cache. */
    public JSONObject toCacheJson() throws JSONException {
        JSONObject json = toReportJson();
        // The cache form is the report form plus "type"; both share the other keys.
        json.put("type", eventType);
        return json;
    }

    /** The form sent to the report endpoint. */
    public JSONObject toReportJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("event", eventId);
        json.put("recordtime", createTime);
        // content must be JSON object text. Null gives an empty object; an empty string or
        // non-object text throws JSONException.
        json.put("properties", content == null ? new JSONObject() : new JSONObject(content));
        return json;
    }
}
