/*
 * Maps the group name "material" to the class that holds that group's routes.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

class `ARouter$$Root$$module_activity_material` : IRouteRoot {
  override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>?) {
    if (routes == null) {
      return
    }
    // The key "material" differs from the "activity_material" suffix of this class name. Only the
    // class is stored, not an instance.
    routes.put("material", `ARouter$$Group$$material`::class.java)
  }
}
