/*
 * Maps the group name "properties" to its group class in the route map the caller passes in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$properties implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // If "properties" is already a key, its old value is replaced.
    routes.put("properties", ARouter$$Group$$properties.class);
  }
}
