/*
 * ARouter root entry for this module: it maps the group name al_live_push to the class that fills
 * that group; a null map is ignored.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

class `ARouter$$Root$$module_al_live_push` : IRouteRoot {
  override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>?) {
    if (routes == null) {
      return
    }
    routes.put("al_live_push", `ARouter$$Group$$al_live_push`::class.java)
  }
}
