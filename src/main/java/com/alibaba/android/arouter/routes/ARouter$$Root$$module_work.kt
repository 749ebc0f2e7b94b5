/*
 * Maps two route group names, "work" and "video", to their group classes; a null map is left
 * untouched, and an existing entry under either name is replaced.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

class `ARouter$$Root$$module_work` : IRouteRoot {
  override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>?) {
    if (routes == null) {
      return
    }
    routes.put("work", `ARouter$$Group$$work`::class.java)
    routes.put("video", `ARouter$$Group$$video`::class.java)
  }
}
