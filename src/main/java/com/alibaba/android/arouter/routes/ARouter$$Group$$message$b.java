package com.alibaba.android.arouter.routes;

import java.util.HashMap;

/**
 * Route parameters: name to type code. */
public final class ARouter$$Group$$message$b extends HashMap<String, Integer> {
    public ARouter$$Group$$message$b() {
        // Code 9 means SERIALIZABLE, so the id collection must be Serializable.
        put("messageIds", 9);
    }
}
