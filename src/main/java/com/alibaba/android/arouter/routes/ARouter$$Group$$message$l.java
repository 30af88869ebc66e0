package com.alibaba.android.arouter.routes;

import java.util.HashMap;

/**
 * Route parameters: name to type code. */
public final class ARouter$$Group$$message$l extends HashMap<String, Integer> {
    public ARouter$$Group$$message$l() {
        // Code 4 means LONG, so "redPackId" must be sent as a long.
        put("redPackId", 4);
    }
}
