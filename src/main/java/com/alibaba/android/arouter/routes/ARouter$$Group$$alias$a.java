package com.alibaba.android.arouter.routes;

import java.util.HashMap;

/**
 * Route parameters: name to type code. */
public final class ARouter$$Group$$alias$a extends HashMap<String, Integer> {
    public ARouter$$Group$$alias$a() {
        // Code 4 is ARouter's LONG type kind, so "uid" is read back as a long, not an int.
        put("uid", 4);
    }
}
