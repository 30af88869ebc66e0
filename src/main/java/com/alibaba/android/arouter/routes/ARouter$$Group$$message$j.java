package com.alibaba.android.arouter.routes;

import java.util.HashMap;

/**
 * Route parameters: name to type code. */
public final class ARouter$$Group$$message$j extends HashMap<String, Integer> {
    public ARouter$$Group$$message$j() {
        // Code 9 means SERIALIZABLE, so "data" must be a Serializable object.
        put("data", 9);
    }
}
