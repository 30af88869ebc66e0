/*
 * Payload holding a schema under key sa and optional data under key dt, serialized to JSON. Its
 * putString only logs and stores nothing.
 */
package app.payload;

import java.util.HashMap;

import org.json.JSONObject;

import hash.HashUtils;
import log.LogUtils;

public final class SchemaPayload implements Payload {

    public final String tag = SchemaPayload.class.getSimpleName();
    public final HashMap<String, Object> map = new HashMap<>();

    /**
     * Konstruktor mit Daten
     * @param data Daten
     * @param schema Schema
     */
    public SchemaPayload(Object data, String schema){
        // An empty schema throws IllegalArgumentException, and a null schema fails earlier with a
        // NullPointerException from isEmpty; null data just leaves dt out.
        if (!schema.isEmpty()){
            map.put("sa", schema);
            if (data != null) {
                map.put("dt", data);
            }
        } else {
            throw new IllegalArgumentException("schema cannot be empty.");
        }
    }

    @Override
    public HashMap getMap() {

        return map;
    }

    @Override
    public long getHash() {

        return HashUtils.hash(toString());
    }

    @Override
    @Deprecated
    public void putString(String key, String value) {

        String log = "Payload: add(String, String) method called - Doing nothing.";
        LogUtils.log(tag, log, new Object[0]);
    }

    @Override
    public String toString(){

        return new JSONObject(map).toString();
    }

}//SchemaPayload
