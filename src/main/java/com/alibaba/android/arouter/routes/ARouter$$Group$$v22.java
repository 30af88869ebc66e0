/*
 * Fills the route table for group "v22" with a single ACTIVITY route to QRScanActivity that
 * declares no typed parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.selmetix.kit.ui.QRScanActivity;

import java.util.Map;

public class ARouter$$Group$$v22 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key repeats the path argument exactly, so a lookup needs this exact string.
    atlas.put("/v22/scan/qr/code", RouteMeta.build(RouteType.ACTIVITY, QRScanActivity.class, "/v22/scan/qr/code", "v22", null, -1, Integer.MIN_VALUE));
  }
}
