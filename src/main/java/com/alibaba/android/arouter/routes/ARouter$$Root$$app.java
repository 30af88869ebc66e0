/*
 * Builds the top-level index from group name to group class. loadInto puts 40 entries into the
 * supplied map, and each entry names a class whose own loadInto registers that group's routes.
 * Only the classes are stored here, so this call builds no route data; a group's routes are filled
 * in when the router loads that class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Keys are listed in plain string order, which is why "v10" follows "user" and "v9" comes
    // last, after "v35", since '9' sorts after '3'.
    routes.put("alias", ARouter$$Group$$alias.class);
    routes.put("comm", ARouter$$Group$$comm.class);
    routes.put("common", ARouter$$Group$$common.class);
    routes.put("contact", ARouter$$Group$$contact.class);
    routes.put("create", ARouter$$Group$$create.class);
    routes.put("group", ARouter$$Group$$group.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("message", ARouter$$Group$$message.class);
    routes.put("mine", ARouter$$Group$$mine.class);
    routes.put("moment", ARouter$$Group$$moment.class);
    routes.put("new", ARouter$$Group$$new.class);
    routes.put("search", ARouter$$Group$$search.class);
    routes.put("setting", ARouter$$Group$$setting.class);
    routes.put("user", ARouter$$Group$$user.class);
    routes.put("v10", ARouter$$Group$$v10.class);
    routes.put("v11", ARouter$$Group$$v11.class);
    routes.put("v12", ARouter$$Group$$v12.class);
    routes.put("v13", ARouter$$Group$$v13.class);
    routes.put("v14", ARouter$$Group$$v14.class);
    routes.put("v15", ARouter$$Group$$v15.class);
    routes.put("v16", ARouter$$Group$$v16.class);
    routes.put("v18", ARouter$$Group$$v18.class);
    routes.put("v19", ARouter$$Group$$v19.class);
    routes.put("v20", ARouter$$Group$$v20.class);
    routes.put("v21", ARouter$$Group$$v21.class);
    // Each key equals the group argument inside its class; for example, "v22" here matches the
    // "v22" in the RouteMeta that ARouter$$Group$$v22 builds.
    routes.put("v22", ARouter$$Group$$v22.class);
    routes.put("v23", ARouter$$Group$$v23.class);
    routes.put("v24", ARouter$$Group$$v24.class);
    routes.put("v25", ARouter$$Group$$v25.class);
    routes.put("v26", ARouter$$Group$$v26.class);
    routes.put("v27", ARouter$$Group$$v27.class);
    routes.put("v28", ARouter$$Group$$v28.class);
    routes.put("v29", ARouter$$Group$$v29.class);
    routes.put("v31", ARouter$$Group$$v31.class);
    routes.put("v32", ARouter$$Group$$v32.class);
    routes.put("v33", ARouter$$Group$$v33.class);
    routes.put("v34", ARouter$$Group$$v34.class);
    routes.put("v35", ARouter$$Group$$v35.class);
    routes.put("v9", ARouter$$Group$$v9.class);
    // A duplicate key would replace the earlier class through Map.put, and each group name appears
    // only once here.
    routes.put("wind", ARouter$$Group$$wind.class);
  }
}
