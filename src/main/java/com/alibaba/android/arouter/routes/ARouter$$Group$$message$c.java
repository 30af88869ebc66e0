package com.alibaba.android.arouter.routes;

import java.util.HashMap;

/**
 * Route parameters: name to type code. */
public final class ARouter$$Group$$message$c extends HashMap<String, Integer> {
    public ARouter$$Group$$message$c() {
        // Code 9 means SERIALIZABLE, so the id collection must be Serializable.
        put("messageIds", 9);
    }
}
