/*
 * Maps the route group name "reporter_connect" to the class that holds that group's routes, and
 * leaves a null map untouched.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

class `ARouter$$Root$$module_reporter_connection` : IRouteRoot {
  override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>?) {
    if (routes == null) {
      return
    }
    routes.put("reporter_connect", `ARouter$$Group$$reporter_connect`::class.java)
  }
}
