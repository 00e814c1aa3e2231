/*
 * Registers the route group "raptor" by mapping that name to its group class in the map the caller
 * passes in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Stores the class itself, not an instance, and replaces any earlier entry under the same key.
    routes.put("raptor", ARouter$$Group$$raptor.class);
  }
}
