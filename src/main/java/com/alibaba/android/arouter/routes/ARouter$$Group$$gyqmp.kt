/*
 * Fills the router's map with the gyqmp group: two activity routes and one fragment route. Each
 * sits under a mixed-case key, stores the lowercased copy of that key as its path, and carries
 * group gyqmp. No route here declares parameters, so the fifth argument is null throughout.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import net.dravator.gyqmp.ui.activity.GyQmpMyPoliticsActivity
import net.dravator.gyqmp.ui.activity.GyQmpQuestionSubmitActivity
import net.dravator.gyqmp.ui.fragment.GyQmpPoliticsMainFragment
import org.jetbrains.annotations.Nullable

class `ARouter$$Group$$gyqmp` : IRouteGroup {
    /**
     * Returns at once on a null map; otherwise it adds or overwrites exactly three keys.
     */
    override fun loadInto(@Nullable atlas: MutableMap<String, RouteMeta>?) {
        if (atlas == null) return
        atlas["/gyqmp/activity/GyQmpMyPoliticsActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            GyQmpMyPoliticsActivity::class.java,
            "/gyqmp/activity/gyqmpmypoliticsactivity",
            "gyqmp",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/gyqmp/activity/GyQmpQuestionSubmitActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            GyQmpQuestionSubmitActivity::class.java,
            "/gyqmp/activity/gyqmpquestionsubmitactivity",
            "gyqmp",
            null,
            -1,
            Int.MIN_VALUE
        )
        // This is the only fragment in this group, so navigating to it yields a
        // GyQmpPoliticsMainFragment instance rather than launching an activity.
        atlas["/gyqmp/fragment/GyQmpPoliticsMainFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            GyQmpPoliticsMainFragment::class.java,
            "/gyqmp/fragment/gyqmppoliticsmainfragment",
            "gyqmp",
            null,
            -1,
            Int.MIN_VALUE
        )
    }
}
