/*
 * Adds a single activity route, UploadFileActivity, to a map supplied by the caller under the
 * "video" group, using the same null check and the same mixed-case key with lowercase stored path
 * as the topics group.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.rmcb.work.activity.UploadFileActivity

/**
 * Registers the route metadata of the "video" group.
 */
class `ARouter$$Group$$video` : IRouteGroup {
    override fun loadInto(
        map: MutableMap<String, RouteMeta>?
    ) {
        if (map == null) {
            return
        }
        // The class comes from a package unrelated to the group; the grouping rests only on the
        // "video" string and the "/video/" path prefix.
        map["/video/UploadFileActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            UploadFileActivity::class.java,
            "/video/uploadfileactivity",
            "video",
            null,
            -1,
            Int.MIN_VALUE
        )
    }
}
