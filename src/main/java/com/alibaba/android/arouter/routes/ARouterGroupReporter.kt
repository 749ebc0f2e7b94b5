/*
 * Registers the only route of the reporter group, an activity, in the supplied map under its
 * mixed-case path key. A null map makes the call do nothing.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.reporter.ui.activity.ReporterConnectionActivity

class `ARouter$$Group$$reporter`: IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        atlas?.apply {
            // The null params slot means no arguments are declared. The group string equals the
            // first path segment.
            put("/reporter/ReporterConnectionActivity",  RouteMeta.build(RouteType.ACTIVITY,ReporterConnectionActivity::class.java,"/reporter/reporterconnectionactivity","reporter", null, -1, Integer.MIN_VALUE))
        }
    }

}
