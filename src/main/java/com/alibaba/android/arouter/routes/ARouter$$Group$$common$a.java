package com.alibaba.android.arouter.routes;

import java.util.HashMap;

/**
 * Route parameters: name to type code. */
public final class ARouter$$Group$$common$a extends HashMap<String, Integer> {
    public ARouter$$Group$$common$a() {
        // Codes: 0 is BOOLEAN, 8 is STRING and 4 is LONG in ARouter's type kinds.
        put("isGroup", 0);
        put("keyword", 8);
        put("roomId", 4);
    }
}
