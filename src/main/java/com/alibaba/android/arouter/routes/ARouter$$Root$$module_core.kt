/*
 * Registers the class holding group "core" routes in the router's root table.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

class `ARouter$$Root$$module_core` : IRouteRoot {
  override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>?) {
    if (routes == null) {
      return
    }
    // This put creates no instance of the group class; it only records which class to use.
    routes.put("core", `ARouter$$Group$$core`::class.java)
  }
}
