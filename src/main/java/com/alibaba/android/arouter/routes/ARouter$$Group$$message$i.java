package com.alibaba.android.arouter.routes;

import java.util.HashMap;

/**
 * Route parameters: name to type code. */
public final class ARouter$$Group$$message$i extends HashMap<String, Integer> {
    public ARouter$$Group$$message$i() {
        // Mixes STRING (8), BOOLEAN (0) and LONG (4); each extra must be put with its matching
        // type.
        put("nowImageUrl", 8);
        put("isGroup", 0);
        put("roomId", 4);
    }
}
