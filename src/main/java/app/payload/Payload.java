/*
 * Contract for payloads: a backing map, a string setter and a content hash.
 */
package app.payload;

import java.util.HashMap;

public interface Payload {

    long getHash();

    HashMap getMap();

    void putString(String key, String value);

}
