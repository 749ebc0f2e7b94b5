/*
 * Registers the core group's two routes, one fragment and one activity, into the router's
 * path-to-RouteMeta map, and does nothing when the map is null.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.core.o2o.O2OClientActivity
import com.dravator.basic.core.widget.TestFragment
import org.jetbrains.annotations.Nullable

class `ARouter$$Group$$core` : IRouteGroup {
    override fun loadInto(@Nullable atlas: MutableMap<String, RouteMeta>?) {
        if (atlas == null) return
        atlas["/core/TestFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            TestFragment::class.java,
            "/core/testfragment",
            "core",
            null,
            -1,
            Int.MIN_VALUE
        )
        // Declares two named parameters for this activity: KEY_O2O_URL with type code 8 and
        // page_info with type code 10. As elsewhere, the stored path is the lowercased key.
        atlas["/core/activity/O2OClientActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            O2OClientActivity::class.java,
            "/core/activity/o2oclientactivity",
            "core",
            mutableMapOf("KEY_O2O_URL" to 8, "page_info" to 10),
            -1,
            Int.MIN_VALUE
        )
    }
}
