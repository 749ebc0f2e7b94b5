/*
 * Maps the group name "topics" to its route-group class for the router.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

class `ARouter$$Root$$module_interactive_topics` : IRouteRoot {
  override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>?) {
    if (routes == null) {
      return
    }
    // The key "topics" does not match the "interactive_topics" suffix of this class name.
    routes.put("topics", `ARouter$$Group$$topics`::class.java)
  }
}
