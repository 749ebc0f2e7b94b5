/*
 * Tells the router which class holds the routes of group "community".
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

class `ARouter$$Root$$module_community` : IRouteRoot {
  override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>?) {
    if (routes == null) {
      return
    }
    // A null map is ignored; otherwise any earlier entry for "community" in routes is replaced.
    routes.put("community", `ARouter$$Group$$community`::class.java)
  }
}
