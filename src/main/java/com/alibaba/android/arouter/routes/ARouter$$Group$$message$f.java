package com.alibaba.android.arouter.routes;

import java.util.HashMap;

/**
 * Route parameters: name to type code. */
public final class ARouter$$Group$$message$f extends HashMap<String, Integer> {
    public ARouter$$Group$$message$f() {
        // "isGroup" is BOOLEAN (0) and "roomId" is LONG (4).
        put("isGroup", 0);
        put("roomId", 4);
    }
}
