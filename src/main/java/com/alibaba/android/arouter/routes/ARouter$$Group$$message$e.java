package com.alibaba.android.arouter.routes;

import java.util.HashMap;

/**
 * Route parameters: name to type code. */
public final class ARouter$$Group$$message$e extends HashMap<String, Integer> {
    public ARouter$$Group$$message$e() {
        // Code 8 means STRING; the URL is injected as a String extra.
        put("nowImageUrl", 8);
    }
}
