/*
 * ARouter root entry for the certification module: it maps the group name mc to
 * ARouter$$Group$$mc; a null map is ignored.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

class `ARouter$$Root$$module_certification` : IRouteRoot {
  override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>?) {
    if (routes == null) {
      return
    }
    routes.put("mc", `ARouter$$Group$$mc`::class.java)
  }
}
