/*
 * Analytics record tagged with a fixed interface name entry on construction.
 */
package app.welvatra;

import com.huawei.hms.framework.common.hianalytics.HianalyticsBaseData;

public final  class GrsAnalyticsData extends HianalyticsBaseData {
    public GrsAnalyticsData() {
        this.put("if_name", "NetworkKit-grs");
    }
}
