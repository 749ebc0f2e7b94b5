/*
 * Registers the live_train group with the router: loadInto takes the shared path-to-RouteMeta map
 * and adds nine entries, seven activities and two fragments. Every entry uses group live_train,
 * the lowercased key as its stored path, and the same two trailing values. Only the detail
 * activity declares parameters. Nothing is kept between calls, so the passed-in map carries all
 * the results.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import net.dravator.live_train.ui.activity.LaunchLiveActivity
import net.dravator.live_train.ui.activity.LiveTaskActivity
import net.dravator.live_train.ui.activity.LiveTrainCenterActivity
import net.dravator.live_train.ui.activity.LiveTrainDetailActivity
import net.dravator.live_train.ui.activity.LiveTrainMineQuestionActivity
import net.dravator.live_train.ui.activity.LiveTrainMineSignInRecordActivity
import net.dravator.live_train.ui.activity.LiveTrainMineWatchRecordActivity
import net.dravator.live_train.ui.fragment.LiveListFragment
import net.dravator.live_train.ui.fragment.LiveTaskListFragment
import org.jetbrains.annotations.Nullable

class `ARouter$$Group$$live_train` : IRouteGroup {
    override fun loadInto(@Nullable atlas: MutableMap<String, RouteMeta>?) {
        // A null map ends the call with no entries written.
        if (atlas == null) return
        // The key says LauncherLiveActivity while the target class is LaunchLiveActivity. The
        // router matches on the key, so callers must use the Launcher spelling.
        atlas["/live_train/activity/LauncherLiveActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            LaunchLiveActivity::class.java,
            "/live_train/activity/launcherliveactivity",
            "live_train",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/live_train/activity/LiveTaskActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            LiveTaskActivity::class.java,
            "/live_train/activity/livetaskactivity",
            "live_train",
            null,
            -1,
            Int.MIN_VALUE
        )
        // The path sits under /activity/, but the type is FRAGMENT and the class is
        // LiveTaskListFragment. The router therefore returns a fragment for this path instead of
        // starting an activity.
        atlas["/live_train/activity/LiveTaskFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            LiveTaskListFragment::class.java,
            "/live_train/activity/livetaskfragment",
            "live_train",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/live_train/activity/LiveTrainCenterActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            LiveTrainCenterActivity::class.java,
            "/live_train/activity/livetraincenteractivity",
            "live_train",
            null,
            -1,
            Int.MIN_VALUE
        )
        // Declares five named parameters. The router looks each one up by its exact name.
        // detailJsonPath, contentId, channelName and channelId all carry type code 8, and
        // liveState carries type code 3.
        atlas["/live_train/activity/LiveTrainDetailActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            LiveTrainDetailActivity::class.java,
            "/live_train/activity/livetraindetailactivity",
            "live_train",
            mutableMapOf("detailJsonPath" to 8, "contentId" to 8, "channelName" to 8, "channelId" to 8, "liveState" to 3),
            -1,
            Int.MIN_VALUE
        )
        atlas["/live_train/activity/LiveTrainMineQuestionActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            LiveTrainMineQuestionActivity::class.java,
            "/live_train/activity/livetrainminequestionactivity",
            "live_train",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/live_train/activity/LiveTrainMineSignInRecordActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            LiveTrainMineSignInRecordActivity::class.java,
            "/live_train/activity/livetrainminesigninrecordactivity",
            "live_train",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/live_train/activity/LiveTrainMineWatchRecordActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            LiveTrainMineWatchRecordActivity::class.java,
            "/live_train/activity/livetrainminewatchrecordactivity",
            "live_train",
            null,
            -1,
            Int.MIN_VALUE
        )
        // Unlike the LiveTaskFragment key above, this fragment's key uses a /fragment/ segment,
        // and its stored path is /live_train/fragment/livelistfragment.
        atlas["/live_train/fragment/LiveListFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            LiveListFragment::class.java,
            "/live_train/fragment/livelistfragment",
            "live_train",
            null,
            -1,
            Int.MIN_VALUE
        )
    }
}
