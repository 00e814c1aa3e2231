/*
 * Adds one entry, the group name "lead" and its group class, to the route map the caller supplies.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$lead implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Does not read the map, so it runs the same whether the map is empty or already filled.
    routes.put("lead", ARouter$$Group$$lead.class);
  }
}
