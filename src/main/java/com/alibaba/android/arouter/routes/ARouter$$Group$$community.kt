/*
 * Registers the community module's screens with the router's route table. When the router loads
 * the community group, it hands in a map, and loadInto fills that map with one RouteMeta per path
 * key. Each entry records four things: whether the target is an activity or a fragment, the class
 * to create, a lowercased copy of the key as its stored path, and the group name community. Two
 * entries also declare named parameters, and every entry ends with the same two trailing values.
 * The class keeps no state, so the passed-in map is the only thing it changes.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.community.activity.CommunityActivity
import com.dravator.basic.community.activity.CommunityChangeBbsActivity
import com.dravator.basic.community.activity.CommunityPhotoPreviewActivity
import com.dravator.basic.community.activity.CommunityPublicActivity
import com.dravator.basic.community.activity.NeighborDetailedActivity
import com.dravator.basic.community.activity.StreetSelectionActivity
import com.dravator.basic.community.fragment.ChangeBbsFragment
import com.dravator.basic.community.fragment.CommunityFragment
import com.dravator.basic.community.fragment.CommunityItemFragment
import com.dravator.basic.community.fragment.CommunitySearchFragment
import com.dravator.basic.community.fragment.StreetSelectionFragment
import com.dravator.basic.community.fragment.StreetsFragment
import org.jetbrains.annotations.Nullable

/**
 * Implements IRouteGroup so the router can ask this group for its entries through loadInto. With
 * no fields, one instance can be called any number of times.
 */
class `ARouter$$Group$$community` : IRouteGroup {
    /**
     * Writes twelve routes into atlas: six activities, then six fragments. Keys already present
     * are overwritten with fresh RouteMeta objects, and keys from other groups are left as they
     * were.
     */
    override fun loadInto(@Nullable atlas: MutableMap<String, RouteMeta>?) {
        // A null map leaves nothing to fill, so the method returns before building any RouteMeta.
        if (atlas == null) return
        // The map key keeps its capitals while the third argument is the lowercased form. For
        // example, the key /community/activity/CommunityActivity stores the path
        // /community/activity/communityactivity, so a lookup in atlas must use the key's exact
        // casing.
        atlas["/community/activity/CommunityActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            CommunityActivity::class.java,
            "/community/activity/communityactivity",
            "community",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/community/activity/CommunityChangeBbsActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            CommunityChangeBbsActivity::class.java,
            "/community/activity/communitychangebbsactivity",
            "community",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/community/activity/CommunityPhotoPreviewActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            CommunityPhotoPreviewActivity::class.java,
            "/community/activity/communityphotopreviewactivity",
            "community",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/community/activity/CommunityPublicActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            CommunityPublicActivity::class.java,
            "/community/activity/communitypublicactivity",
            "community",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/community/activity/NeighborDetailedActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            NeighborDetailedActivity::class.java,
            "/community/activity/neighbordetailedactivity",
            "community",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/community/activity/StreetSelectionActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            StreetSelectionActivity::class.java,
            "/community/activity/streetselectionactivity",
            "community",
            null,
            -1,
            Int.MIN_VALUE
        )
        // For RouteType.FRAGMENT the router hands back a fragment instance for the caller to place
        // rather than starting a screen. This key ends in ChangeBbs, not the class name
        // ChangeBbsFragment.
        atlas["/community/fragment/ChangeBbs"] = RouteMeta.build(
            RouteType.FRAGMENT,
            ChangeBbsFragment::class.java,
            "/community/fragment/changebbs",
            "community",
            null,
            -1,
            Int.MIN_VALUE
        )
        // The fifth argument declares one named parameter, channel, with type code 10. The router
        // reads this map by parameter name, so the name must match exactly what callers pass.
        atlas["/community/fragment/CommunityItemFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            CommunityItemFragment::class.java,
            "/community/fragment/communityitemfragment",
            "community",
            mutableMapOf("channel" to 10),
            -1,
            Int.MIN_VALUE
        )
        atlas["/community/fragment/CommunitySearchFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            CommunitySearchFragment::class.java,
            "/community/fragment/communitysearchfragment",
            "community",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/community/fragment/StreetSelectionFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            StreetSelectionFragment::class.java,
            "/community/fragment/streetselectionfragment",
            "community",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/community/fragment/StreetsFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            StreetsFragment::class.java,
            "/community/fragment/streetsfragment",
            "community",
            null,
            -1,
            Int.MIN_VALUE
        )
        // This declares the same channel parameter as CommunityItemFragment. The key ends in
        // community rather than CommunityFragment, so callers must use this exact path.
        atlas["/community/fragment/community"] = RouteMeta.build(
            RouteType.FRAGMENT,
            CommunityFragment::class.java, "/community/fragment/community",
            "community",
            mutableMapOf("channel" to 10),
            -1,
            Int.MIN_VALUE
        )
    }
}
