/*
 * Fills the route map for the "rft" group with twenty entries: seven activities and thirteen
 * fragments, each written with put, so an existing key is replaced. Each RouteMeta pairs the key
 * with the target class, a lowercase copy of the key as its path, and the group name rft. It also
 * carries an optional map from argument name to type code, plus priority -1 and extra
 * Integer.MIN_VALUE. In several entries the key is spelled differently from the class it builds,
 * so callers must use the key as written.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.rft.activity.RftLiveDetailActivity
import com.dravator.basic.rft.activity.RftProgramMoreActivity
import com.dravator.basic.rft.activity.RftVodDetailActivity
import com.dravator.basic.rft.activity.RftVodDetailHaveCommentActivity
import com.dravator.basic.rft.activity.RftVodMoreActivity
import com.dravator.basic.rft.activity.RftWithOutLiveActivity
import com.dravator.basic.rft.activity.RtfRadioVodDetailActivity
import com.dravator.basic.rft.fragment.EPGFragment
import com.dravator.basic.rft.fragment.RFTFragment
import com.dravator.basic.rft.fragment.RftChatFragment
import com.dravator.basic.rft.fragment.RftProgramVodListFragment
import com.dravator.basic.rft.fragment.RftSearchFragment
import com.dravator.basic.rft.fragment.RftVodDetailHaveCommentFragment
import com.dravator.basic.rft.fragment.RftVodListFragment
import com.dravator.basic.rft.fragment.RtfBroadcastFragment
import com.dravator.basic.rft.fragment.RftProgramCommentFragment
import com.dravator.basic.rft.fragment.RftProgramVodListHorFragment
import com.dravator.basic.rft.fragment.RadioListenerFragment
import com.dravator.basic.rft.fragment.RtfAywFragment
import com.dravator.basic.rft.fragment.RftLiveCarouselFragment as RftEedsFragment

class `ARouter$$Group$$rft`: IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        // The safe call skips every put when atlas is null, leaving the rft group empty.
        atlas?.apply {
            // Routes with a null params slot, like this one, declare no arguments.
            put("/rft/EPGFragment",  RouteMeta.build(RouteType.FRAGMENT,EPGFragment::class.java,"/rft/epgfragment","rft", null, -1, Integer.MIN_VALUE))
            put("/rft/RftChatFragment",  RouteMeta.build(RouteType.FRAGMENT,RftChatFragment::class.java,"/rft/rftchatfragment","rft", null, -1, Integer.MIN_VALUE))
            put("/rft/RftLiveDetailActivity",  RouteMeta.build(RouteType.ACTIVITY,RftLiveDetailActivity::class.java,"/rft/rftlivedetailactivity","rft", null, -1, Integer.MIN_VALUE))
            put("/rft/RftProgramCommentFragment",  RouteMeta.build(RouteType.FRAGMENT,RftProgramCommentFragment::class.java,"/rft/rftprogramcommentfragment","rft", null, -1, Integer.MIN_VALUE))
            put("/rft/RftProgramMoreActivity",  RouteMeta.build(RouteType.ACTIVITY,RftProgramMoreActivity::class.java,"/rft/rftprogrammoreactivity","rft", null, -1, Integer.MIN_VALUE))
            put("/rft/RftProgramVodListFragment",  RouteMeta.build(RouteType.FRAGMENT,RftProgramVodListFragment::class.java,"/rft/rftprogramvodlistfragment","rft", null, -1, Integer.MIN_VALUE))
            put("/rft/RftProgramVodListHorFragment",  RouteMeta.build(RouteType.FRAGMENT,RftProgramVodListHorFragment::class.java,"/rft/rftprogramvodlisthorfragment","rft", null, -1, Integer.MIN_VALUE))
            // The key and path spell Rft while the target class is RtfRadioVodDetailActivity.
            // Renaming the class does not change the key callers use.
            put("/rft/RftRadioVodDetailActivity",  RouteMeta.build(RouteType.ACTIVITY, RtfRadioVodDetailActivity::class.java,"/rft/rftradiovoddetailactivity","rft", null, -1, Integer.MIN_VALUE))
            put("/rft/RftVodDetailActivity",  RouteMeta.build(RouteType.ACTIVITY,RftVodDetailActivity::class.java,"/rft/rftvoddetailactivity","rft", null, -1, Integer.MIN_VALUE))
            put("/rft/RftVodDetailHaveCommentActivity",  RouteMeta.build(RouteType.ACTIVITY,RftVodDetailHaveCommentActivity::class.java,"/rft/rftvoddetailhavecommentactivity","rft", null, -1, Integer.MIN_VALUE))
            put("/rft/RftVodDetailHaveCommentFragment",  RouteMeta.build(RouteType.FRAGMENT,RftVodDetailHaveCommentFragment::class.java,"/rft/rftvoddetailhavecommentfragment","rft", null, -1, Integer.MIN_VALUE))
            put("/rft/RftVodListFragment",  RouteMeta.build(RouteType.FRAGMENT,RftVodListFragment::class.java,"/rft/rftvodlistfragment","rft", null, -1, Integer.MIN_VALUE))
            put("/rft/RftVodMoreActivity",  RouteMeta.build(RouteType.ACTIVITY,RftVodMoreActivity::class.java,"/rft/rftvodmoreactivity","rft", null, -1, Integer.MIN_VALUE))
            put("/rft/RftWithOutLiveActivity",  RouteMeta.build(RouteType.ACTIVITY,RftWithOutLiveActivity::class.java,"/rft/rftwithoutliveactivity","rft", null, -1, Integer.MIN_VALUE))
            // The only argument is channel with code 10. channel carries that same code in every
            // rft entry and in the new group.
            put("/rft/RtfBroadcastFragment",  RouteMeta.build(RouteType.FRAGMENT,RtfBroadcastFragment::class.java,"/rft/rtfbroadcastfragment","rft", mapOf("channel" to 10), -1, Integer.MIN_VALUE))
            // From here on, most fragment entries declare both channel (code 10) and type (code
            // 3). The map order does not matter, since these are name-to-code pairs.
            put("/rft/rftAYWFragment",  RouteMeta.build(RouteType.FRAGMENT,RtfAywFragment::class.java,"/rft/rftaywfragment","rft", mapOf("channel" to 10,"type" to 3), -1, Integer.MIN_VALUE))
            // RftEedsFragment is an import alias, so this route builds RftLiveCarouselFragment
            // even though the key says EEDS.
            put("/rft/rftEEDSFragment",  RouteMeta.build(RouteType.FRAGMENT,RftEedsFragment::class.java,"/rft/rfteedsfragment","rft", mapOf("channel" to 10,"type" to 3), -1, Integer.MIN_VALUE))
            put("/rft/rftFragment",  RouteMeta.build(RouteType.FRAGMENT,RFTFragment::class.java,"/rft/rftfragment","rft", mapOf("channel" to 10,"type" to 3), -1, Integer.MIN_VALUE))
            put("/rft/rftListenerRadioFragment",  RouteMeta.build(RouteType.FRAGMENT,RadioListenerFragment::class.java,"/rft/rftlistenerradiofragment","rft", mapOf("channel" to 10,"type" to 3), -1, Integer.MIN_VALUE))
            // The key and path keep the spelling Serach, so a lookup of "/rft/rftSearchFragment"
            // would find nothing. searchKey uses code 8 and type uses code 3, as on the politics
            // search route.
            put("/rft/rftSerachFragment",  RouteMeta.build(RouteType.FRAGMENT,RftSearchFragment::class.java,"/rft/rftserachfragment","rft", mapOf("searchKey" to 8,"type" to 3), -1, Integer.MIN_VALUE))
        }
    }

}
