/*
 * Maps the group name "main" to the class that loads its routes.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

class `ARouter$$Root$$module_main` : IRouteRoot {
  override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>?) {
    if (routes == null) {
      return
    }
    // Stores a class reference only, so no instance is built by this put.
    routes.put("main", `ARouter$$Group$$main`::class.java)
  }
}
