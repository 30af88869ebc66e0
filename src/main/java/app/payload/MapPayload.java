/*
 * Payload backed by a HashMap whose JSON text is also its hash input, so payloads with the same
 * JSON string hash alike. The put methods log and skip absent values instead of storing them.
 */
package app.payload;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import hash.HashUtils;
import log.LogUtils;

public final class MapPayload implements Payload {

    public final String tag = MapPayload.class.getSimpleName();
    public final HashMap<String, Object> map = new HashMap<>();

    public MapPayload() {
    }

    @Override
    public HashMap getMap() {

        // Returns the live map, so changes made through it show up in toString and getHash.
        return map;
    }

    @Override
    public long getHash() {

        return HashUtils.hash(toString());
    }

    @Override
    public void putString(String key, String value) {

        // An empty string counts as absent too, so putString("k", "") leaves k unset.
        if (value == null || value.isEmpty()){
            String log = "The keys value is empty, returning without adding key: ".concat(key);
            LogUtils.log(tag, log, new Object[0]);
            return;
        }

        this.map.put(key, value);

    }

    public void putSerializable(Serializable value, String key) {

        if (value == null) {
            String log = "The keys value is empty, returning without adding key: ".concat(key);
            LogUtils.log(tag, log, new Object[0]);
            return;
        }

        this.map.put(key, value);

    }

    public void putAll(Map<String, Object> map) {

        if (map == null) {
            String log = "Map passed in is null, returning without adding map.";
            LogUtils.log(tag, log, new Object[0]);
            return;
        }

        // Entries are copied as given; unlike putString, null or empty values inside the passed
        // map are stored.
        this.map.putAll(map);

    }

    @Override
    public String toString(){

        return new JSONObject(map).toString();
    }

}//MapPayload
