package com.alibaba.android.arouter.routes;

import java.util.HashMap;

/**
 * Route parameters: name to type code. */
public final class ARouter$$Group$$message$a extends HashMap<String, Integer> {
    public ARouter$$Group$$message$a() {
        // "data" is STRING (8); "time" and "userId" are LONG (4).
        put("data", 8);
        put("time", 4);
        put("userId", 4);
    }
}
