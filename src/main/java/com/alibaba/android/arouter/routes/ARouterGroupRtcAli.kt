/*
 * Registers the single provider route of the rtc_ali group, mapping its service path to the
 * AliRtcServiceImp class. Nothing is added when the supplied map is null.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.rtc.AliRtcServiceImp

class `ARouter$$Group$$rtc_ali`: IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        atlas?.apply {
            put("/rtc_ali/service/AliRtcService",  RouteMeta.build(RouteType.PROVIDER,AliRtcServiceImp::class.java,"/rtc_ali/service/alirtcservice","rtc_ali", null, -1, Integer.MIN_VALUE))
        }
    }

}
