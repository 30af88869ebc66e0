package com.alibaba.android.arouter.routes;

import java.util.HashMap;

/**
 * Route parameters: name to type code. */
public final class ARouter$$Group$$moment$b extends HashMap<String, Integer> {
    public ARouter$$Group$$moment$b() {
        // Code 0 means BOOLEAN for "openImage".
        put("openImage", 0);
    }
}
