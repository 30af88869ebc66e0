package com.alibaba.android.arouter.routes;

import java.util.HashMap;

/**
 * Route parameters: name to type code. */
public final class ARouter$$Group$$home$a extends HashMap<String, Integer> {
    public ARouter$$Group$$home$a() {
        // Strings use code 8; "type" uses code 3, which is INT, unlike the long ids elsewhere.
        put("data", 8);
        put("title", 8);
        put("type", 3);
    }
}
