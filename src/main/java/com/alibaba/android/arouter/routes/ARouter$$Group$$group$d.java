package com.alibaba.android.arouter.routes;

import java.util.HashMap;

/**
 * Route parameters: name to type code. */
public final class ARouter$$Group$$group$d extends HashMap<String, Integer> {
    public ARouter$$Group$$group$d() {
        // Code 4 means LONG; "gid" must be put as a long extra.
        put("gid", 4);
    }
}
