/*
 * Fills ARouter's al_live_push group with one activity route, from
 * /al_live_push/activity/AliLivePushActivity to AliLivePushActivity.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.allivepush.AliLivePushActivity

class `ARouter$$Group$$al_live_push` : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        // The map key keeps the path's case, while the RouteMeta is built with it in lower case.
        atlas?.put("/al_live_push/activity/AliLivePushActivity", RouteMeta.build(RouteType.ACTIVITY,
            AliLivePushActivity::class.java, "/al_live_push/activity/alilivepushactivity",
            "al_live_push", null, -1, Int.MIN_VALUE))
    }
}
