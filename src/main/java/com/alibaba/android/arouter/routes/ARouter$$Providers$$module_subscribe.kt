/*
 * Registers SubscribeServiceImp with the router as the provider for one interface name.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.dravator.basic.subscribe.service.SubscribeServiceImp

class `ARouter$$Providers$$module_subscribe` : IProviderGroup {
  override fun loadInto(providers: MutableMap<String, RouteMeta>?) {
    if (providers == null) {
      return
    }
    // The path "/subscribe/mediaService" and the key "SubscribeModuleService" use different names.
    // Entries in providers are found by the key, so the path's wording does not affect lookups in
    // this map.
    providers.put("com.dravator.basic.common.service.SubscribeModuleService", RouteMeta.build(RouteType.PROVIDER, SubscribeServiceImp::class.java, "/subscribe/mediaService", "subscribe", null, -1, Int.MIN_VALUE))
  }
}
