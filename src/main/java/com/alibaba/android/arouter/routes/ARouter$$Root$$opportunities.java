/*
 * Registers the route group "opportunities" by putting its name and group class into the caller's
 * map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$opportunities implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The map must be writable, because this put changes the map the caller passed in.
    routes.put("opportunities", ARouter$$Group$$opportunities.class);
  }
}
