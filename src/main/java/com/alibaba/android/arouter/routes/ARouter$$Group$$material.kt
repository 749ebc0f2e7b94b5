/*
 * Adds the material group's five activity routes to the router's path-to-RouteMeta map. The paths
 * here have only two segments, the group and the class name, and each stored path is the
 * lowercased key. No route declares parameters, and a null map leaves everything untouched.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.material.activity.ActivityChooseActivity
import com.dravator.material.activity.MaterialActivity
import com.dravator.material.activity.MaterialDetailActivity
import com.dravator.material.activity.MaterialUploadActivity
import com.dravator.material.activity.PhotoPreviewActivity
import org.jetbrains.annotations.Nullable

class `ARouter$$Group$$material` : IRouteGroup {
    override fun loadInto(@Nullable atlas: MutableMap<String, RouteMeta>?) {
        // Stops early on a null map, so no entry is built or written.
        if (atlas == null) return
        // Entries are written in alphabetical key order. Since every key is distinct, that order
        // does not change the resulting map.
        atlas["/material/ActivityChooseActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            ActivityChooseActivity::class.java,
            "/material/activitychooseactivity",
            "material",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/material/MaterialActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            MaterialActivity::class.java,
            "/material/materialactivity",
            "material",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/material/MaterialDetailActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            MaterialDetailActivity::class.java,
            "/material/materialdetailactivity",
            "material",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/material/MaterialUploadActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            MaterialUploadActivity::class.java,
            "/material/materialuploadactivity",
            "material",
            null,
            -1,
            Int.MIN_VALUE
        )
        // This key differs from the community group's CommunityPhotoPreviewActivity key and
        // carries group material, so the two routes do not overwrite each other in the map.
        atlas["/material/PhotoPreviewActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            PhotoPreviewActivity::class.java,
            "/material/photopreviewactivity",
            "material",
            null,
            -1,
            Int.MIN_VALUE
        )
    }
}
