/*
 * Registers AliRtcServiceImp with the router as the provider for one interface name.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.dravator.rtc.AliRtcServiceImp

class `ARouter$$Providers$$module_rtc_ali` : IProviderGroup {
  override fun loadInto(providers: MutableMap<String, RouteMeta>?) {
    if (providers == null) {
      return
    }
    // Any earlier entry for this interface name in providers is replaced by this one, which is
    // filed in group "rtc_ali".
    providers.put("com.dravator.basic.common.service.AliRtcService", RouteMeta.build(RouteType.PROVIDER, AliRtcServiceImp::class.java, "/rtc_ali/service/AliRtcService", "rtc_ali", null, -1, Int.MIN_VALUE))
  }
}
