/*
 * Registers the mc group, twelve routes in all, into the router's path-to-RouteMeta map. Every key
 * sits under /mc/activity/, yet five of the targets are fragments. The RouteType argument, not the
 * path, therefore decides whether navigation starts an activity or yields a fragment. Each entry
 * stores the lowercased key as its path, group mc, no parameter map, and the same two trailing
 * values.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.certification.activity.AuthGroupActivity
import com.dravator.certification.activity.AuthInfoActivity
import com.dravator.certification.activity.AuthInfoDetailActivity
import com.dravator.certification.activity.AuthPermissionListActivity
import com.dravator.certification.activity.LetterOfResidenceActivity
import com.dravator.certification.activity.MCertificationActivity
import com.dravator.certification.activity.RegisterCertificationActivity
import com.dravator.certification.fragment.AuthInfoFragment
import com.dravator.certification.fragment.AuthPermissionListFragment
import com.dravator.certification.fragment.McCompanyFragment
import com.dravator.certification.fragment.McGovernmentFragment
import com.dravator.certification.fragment.McPersonalFragment
import org.jetbrains.annotations.Nullable

class `ARouter$$Group$$mc` : IRouteGroup {
    override fun loadInto(@Nullable atlas: MutableMap<String, RouteMeta>?) {
        // A null map returns at once, and no entry is built.
        if (atlas == null) return
        // For example, this key, /mc/activity/AuthGroupActivity, is stored with path
        // /mc/activity/authgroupactivity. Only the mixed-case form finds it in atlas.
        atlas["/mc/activity/AuthGroupActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            AuthGroupActivity::class.java,
            "/mc/activity/authgroupactivity",
            "mc",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/mc/activity/AuthInfoActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            AuthInfoActivity::class.java,
            "/mc/activity/authinfoactivity",
            "mc",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/mc/activity/AuthInfoDetailActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            AuthInfoDetailActivity::class.java,
            "/mc/activity/authinfodetailactivity",
            "mc",
            null,
            -1,
            Int.MIN_VALUE
        )
        // This is the first fragment filed under /activity/. AuthInfoActivity and AuthInfoFragment
        // are separate keys, so each resolves to its own class.
        atlas["/mc/activity/AuthInfoFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            AuthInfoFragment::class.java,
            "/mc/activity/authinfofragment",
            "mc",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/mc/activity/AuthPermissionListActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            AuthPermissionListActivity::class.java,
            "/mc/activity/authpermissionlistactivity",
            "mc",
            null,
            -1,
            Int.MIN_VALUE
        )
        // Another fragment under /activity/, paired with the AuthPermissionListActivity key above.
        // Both are kept as distinct entries.
        atlas["/mc/activity/AuthPermissionListFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            AuthPermissionListFragment::class.java,
            "/mc/activity/authpermissionlistfragment",
            "mc",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/mc/activity/LetterOfResidenceActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            LetterOfResidenceActivity::class.java,
            "/mc/activity/letterofresidenceactivity",
            "mc",
            null,
            -1,
            Int.MIN_VALUE
        )
        atlas["/mc/activity/MCertificationActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            MCertificationActivity::class.java,
            "/mc/activity/mcertificationactivity",
            "mc",
            null,
            -1,
            Int.MIN_VALUE
        )
        // McCompanyFragment, McGovernmentFragment and McPersonalFragment follow one after another.
        // Their arguments are identical apart from class and path.
        atlas["/mc/activity/McCompanyFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            McCompanyFragment::class.java,
            "/mc/activity/mccompanyfragment",
            "mc",
            null,
            -1,
            Int.MIN_VALUE
        )
        // Takes the same seven arguments in the same order as the entries above, written on one
        // line: type, class, lowercased path, group, no parameters, then the two trailing values.
        atlas["/mc/activity/McGovernmentFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,McGovernmentFragment::class.java,"/mc/activity/mcgovernmentfragment","mc",null,-1,Int.MIN_VALUE)
        atlas["/mc/activity/McPersonalFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,McPersonalFragment::class.java,"/mc/activity/mcpersonalfragment","mc",null,-1,Int.MIN_VALUE)
        // After this last entry the map holds all twelve mc keys, alongside whatever other groups
        // had already placed in it.
        atlas["/mc/activity/RegisterCertificationActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,RegisterCertificationActivity::class.java,"/mc/activity/registercertificationactivity","mc",null,-1,Int.MIN_VALUE)
    }
}
