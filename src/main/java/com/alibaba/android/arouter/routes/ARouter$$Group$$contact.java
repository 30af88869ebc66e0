/*
 * Registers "/contact/fragment" as a FRAGMENT route in the "contact" group, so the path resolves
 * to ContactsFragment; it passes no parameter map and the same -1 and -2147483648 as the other
 * routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lanbevan.user.ui.fragment.ContactsFragment;

import java.util.Map;

public class ARouter$$Group$$contact implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/contact/fragment", RouteMeta.build(RouteType.FRAGMENT, ContactsFragment.class, "/contact/fragment", "contact", null, -1, -2147483648));
  }
}
