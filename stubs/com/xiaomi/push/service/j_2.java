/* Stand-in for the Xiaomi MiPush SDK (not served here; the app names this SDK class under a renamed package): only the members the app calls, no vendor network. */
package com.xiaomi.push.service;

import java.io.Serializable;
import java.util.LinkedHashMap;

import app.track.d6_2;
import app.track.i5_2;
import app.track.n6_2;

/** Wraps a protocol action in the container the push layer sends (as a request). */
public final class j_2 {
    private j_2() {
    }

    public static Serializable d(String packageName, String appId, d6_2 action, i5_2 type, boolean encrypt) {
        LinkedHashMap<String, Object> container = new LinkedHashMap<>();
        container.put("action", type.name());
        container.put("isRequest", true);
        container.put("encryptAction", encrypt);
        container.put("appid", appId);
        container.put("packageName", packageName);
        container.put("pushAction", n6_2.c(action));
        return container;
    }
}
