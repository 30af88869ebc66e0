package com.alibaba.android.arouter.routes;

import java.util.HashMap;

/**
 * Route parameters: name to type code. */
public final class ARouter$$Group$$common$b extends HashMap<String, Integer> {
    public ARouter$$Group$$common$b() {
        // Code 9 is SERIALIZABLE, so "type" must be passed as a Serializable value.
        put("keyword", 8);
        put("type", 9);
    }
}
