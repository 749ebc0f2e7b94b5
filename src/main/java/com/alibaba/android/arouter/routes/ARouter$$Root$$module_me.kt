/*
 * Registers the class holding group "me" routes with the router's root table.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

class `ARouter$$Root$$module_me` : IRouteRoot {
  override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>?) {
    if (routes == null) {
      return
    }
    // A null routes map makes the method return before this put; otherwise any earlier "me" entry
    // is replaced.
    routes.put("me", `ARouter$$Group$$me`::class.java)
  }
}
