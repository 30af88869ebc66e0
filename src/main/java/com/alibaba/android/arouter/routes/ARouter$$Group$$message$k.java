package com.alibaba.android.arouter.routes;

import java.util.HashMap;

/**
 * Route parameters: name to type code. */
public final class ARouter$$Group$$message$k extends HashMap<String, Integer> {
    public ARouter$$Group$$message$k() {
        // "messageDbId" is INT (3) while "roomId" is LONG (4).
        put("messageDbId", 3);
        put("roomId", 4);
    }
}
