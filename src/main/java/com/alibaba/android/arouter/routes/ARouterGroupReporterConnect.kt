/*
 * Registers one provider route in the reporter_connect group. It maps a three-segment service path
 * to an implementation class rather than to a screen, and adds nothing when the map is null.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.reporter.service.ReporterConnectServiceImp

class `ARouter$$Group$$reporter_connect`: IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        atlas?.apply {
            // The group stays reporter_connect, the first path segment. The service segment is
            // only part of the path.
            put("/reporter_connect/service/ReporterConnectService",  RouteMeta.build(RouteType.PROVIDER,ReporterConnectServiceImp::class.java,"/reporter_connect/service/reporterconnectservice","reporter_connect", null, -1, Integer.MIN_VALUE))
        }
    }

}
