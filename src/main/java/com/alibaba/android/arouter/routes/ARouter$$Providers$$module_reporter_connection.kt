/*
 * Registers ReporterConnectServiceImp with the router as the provider for one interface name.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.dravator.reporter.service.ReporterConnectServiceImp

class `ARouter$$Providers$$module_reporter_connection` : IProviderGroup {
  override fun loadInto(providers: MutableMap<String, RouteMeta>?) {
    if (providers == null) {
      return
    }
    // Group "reporter_connect" differs from the "module_reporter_connection" suffix of the class
    // name, and the stored path starts with that group.
    providers.put("com.dravator.basic.common.service.ReporterConnectService", RouteMeta.build(RouteType.PROVIDER, ReporterConnectServiceImp::class.java, "/reporter_connect/service/ReporterConnectService", "reporter_connect", null, -1, Int.MIN_VALUE))
  }
}
