package com.alibaba.android.arouter.routes;

import java.util.HashMap;

/**
 * Route parameters: name to type code. */
public final class ARouter$$Group$$message$g extends HashMap<String, Integer> {
    public ARouter$$Group$$message$g() {
        // "messageDbId" is INT (3) while "roomId" is LONG (4); swapping the extra types would
        // mismatch on injection.
        put("messageDbId", 3);
        put("roomId", 4);
    }
}
