/* Stand-in for the Huawei HMS framework (not served here): only the members the app calls, no vendor network. */
package com.huawei.hms.framework.common.hianalytics;

import java.util.LinkedHashMap;

/** Key/value record of an analytics event. */
public class HianalyticsBaseData {
    private final LinkedHashMap<String, String> data = new LinkedHashMap<>();

    public HianalyticsBaseData() {
    }

    public HianalyticsBaseData put(String key, String value) {
        data.put(key, value);
        return this;
    }

    public LinkedHashMap<String, String> get() {
        return data;
    }
}
