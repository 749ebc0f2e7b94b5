/*
 * Registers the class holding group "live_train" routes with the router.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

class `ARouter$$Root$$module_live_train` : IRouteRoot {
  override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>?) {
    if (routes == null) {
      return
    }
    // The underscore in "live_train" is part of the key, and a lookup must match it exactly.
    routes.put("live_train", `ARouter$$Group$$live_train`::class.java)
  }
}
