package com.alibaba.android.arouter.routes;

import java.util.HashMap;

/**
 * Route parameters: name to type code. */
public final class ARouter$$Group$$moment$a extends HashMap<String, Integer> {
    public ARouter$$Group$$moment$a() {
        // Code 4 means LONG, so "momentId" must be sent as a long.
        put("momentId", 4);
    }
}
