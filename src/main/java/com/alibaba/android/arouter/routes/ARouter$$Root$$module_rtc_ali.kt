/*
 * Maps the route group name "rtc_ali" to the class that holds that group's routes, and leaves a
 * null map untouched.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

class `ARouter$$Root$$module_rtc_ali` : IRouteRoot {
  override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>?) {
    if (routes == null) {
      return
    }
    routes.put("rtc_ali", `ARouter$$Group$$rtc_ali`::class.java)
  }
}
