/*
 * Maps the route group name "rft" to the class that holds that group's routes, and leaves a null
 * map untouched.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

class `ARouter$$Root$$module_rft` : IRouteRoot {
  override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>?) {
    if (routes == null) {
      return
    }
    routes.put("rft", `ARouter$$Group$$rft`::class.java)
  }
}
