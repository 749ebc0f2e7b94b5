/*
 * Puts every route of the "me" group into a map supplied by the caller, which the ARouter routing
 * library then uses to resolve paths in this group. The only method, loadInto, writes one
 * RouteMeta per path. Each RouteMeta pairs the path with a destination class, its kind (activity
 * or fragment), a lowercased copy of the path, the group name, an optional map of parameter names
 * to type codes, and two fixed ints. The class keeps no state of its own: everything it produces
 * lands in the map passed in, so calling it a second time rewrites the same keys with equal
 * entries. Lookups into that map go by the exact key string, so the capitals in each key matter
 * even though the path stored inside the RouteMeta is lowercased.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.me.activity.AboutUsActivity
import com.dravator.basic.me.activity.AnswerActivity
import com.dravator.basic.me.activity.BeansDetailActivity
import com.dravator.basic.me.activity.BindOrModifyPhoneActivity
import com.dravator.basic.me.activity.BindingCottageActivity
import com.dravator.basic.me.activity.BindingStreetActivity
import com.dravator.basic.me.activity.BroadcastSettingActivity
import com.dravator.basic.me.activity.BurstDetailActivity
import com.dravator.basic.me.activity.BurstListActivity
import com.dravator.basic.me.activity.BurstSubmitActivity
import com.dravator.basic.me.activity.ExaminationActivity
import com.dravator.basic.me.activity.ExaminationListActivity
import com.dravator.basic.me.activity.FeedBackActivity
import com.dravator.basic.me.activity.FeedBackDetailActivity
import com.dravator.basic.me.activity.FeedBackListActivity
import com.dravator.basic.me.activity.FindPwdActivity
import com.dravator.basic.me.activity.FontSizeSettingActivity
import com.dravator.basic.me.activity.HistoryActivity
import com.dravator.basic.me.activity.IntegralDetailActivity
import com.dravator.basic.me.activity.IntegralRuleActivity
import com.dravator.basic.me.activity.InviteCodeActivity
import com.dravator.basic.me.activity.LeaveMessageActivity
import com.dravator.basic.me.activity.LightHouseActivity
import com.dravator.basic.me.activity.LiveAppointmentActivity
import com.dravator.basic.me.activity.LiveNewAppointmentActivity
import com.dravator.basic.me.activity.LoginByPhoneActivity
import com.dravator.basic.me.activity.MeActivity
import com.dravator.basic.me.activity.ModifyInfoActivity
import com.dravator.basic.me.activity.ModifyPwdActivity
import com.dravator.basic.me.activity.MyCollectActivity
import com.dravator.basic.me.activity.MyCommentActivity
import com.dravator.basic.me.activity.MyEntryActivity
import com.dravator.basic.me.activity.MyPrizeActivity
import com.dravator.basic.me.activity.PromotionActivity
import com.dravator.basic.me.activity.PunchTheClockActivity
import com.dravator.basic.me.activity.PushDetailActivity
import com.dravator.basic.me.activity.PushListActivity
import com.dravator.basic.me.activity.ReceivedCommentActivity
import com.dravator.basic.me.activity.RegisterByPhoneActivity
import com.dravator.basic.me.activity.ServicePoliticActivity
import com.dravator.basic.me.activity.SetPassActivity
import com.dravator.basic.me.activity.SettingActivity
import com.dravator.basic.me.activity.SettingUserInfoActivity
import com.dravator.basic.me.activity.account.AccountSettingActivity
import com.dravator.basic.me.activity.account.CashExpendListActivity
import com.dravator.basic.me.activity.account.ConsumptionDetailActivity
import com.dravator.basic.me.activity.account.DrawDetailActivity
import com.dravator.basic.me.activity.account.DrawListActivity
import com.dravator.basic.me.activity.account.DrawSuccessActivity
import com.dravator.basic.me.activity.account.DrawTypeActivity
import com.dravator.basic.me.activity.account.GoldDetailListActivity
import com.dravator.basic.me.activity.account.MyAccountActivity
import com.dravator.basic.me.activity.account.PayForgetPasswordActivity
import com.dravator.basic.me.activity.account.PayModifyPasswordActivity
import com.dravator.basic.me.activity.account.PaySettingPasswordActivity
import com.dravator.basic.me.activity.account.PrepareInAccountListActivity
import com.dravator.basic.me.activity.account.PresentListActivity
import com.dravator.basic.me.activity.account.RewardCashListActivity
import com.dravator.basic.me.activity.account.RewardGoldListActivity
import com.dravator.basic.me.activity.account.WxSettingActivity
import com.dravator.basic.me.activity.account.ZfbSettingActivity
import com.dravator.basic.me.fragment.AnswerFragment
import com.dravator.basic.me.fragment.BurstDetailFragment
import com.dravator.basic.me.fragment.BurstListFragment
import com.dravator.basic.me.fragment.CollectionFragment
import com.dravator.basic.me.fragment.CollectionMediaFragment
import com.dravator.basic.me.fragment.ExaminationListFragment
import com.dravator.basic.me.fragment.IntegralDaysTaskFragment
import com.dravator.basic.me.fragment.IntegralFragment
import com.dravator.basic.me.fragment.LeaveMessageFragment
import com.dravator.basic.me.fragment.MeFragment
import com.dravator.basic.me.fragment.MeStyle2Fragment
import com.dravator.basic.me.fragment.MeStyleHZFragment
import com.dravator.basic.me.fragment.MediaCommentFragment
import com.dravator.basic.me.fragment.NewsCommentFragment
import com.dravator.basic.me.fragment.StraitCircleCommentFragment
import com.dravator.basic.me.fragment.LiveAppointmentFragment
import com.dravator.basic.me.fragment.LiveNewAppointmentFragment
import com.dravator.basic.me.shot.ShotDetailsActivity
import com.dravator.basic.me.shot.VideoListFragment

/**
 * Implementing IRouteGroup lets the routing library reach loadInto through the interface alone.
 * The class has no fields and takes no constructor arguments, so every instance behaves the same.
 */
class `ARouter$$Group$$me` : IRouteGroup {
    /**
     * Writes 80 entries, all with distinct keys, by plain map assignment. It never clears the map,
     * so entries already present under other keys survive, and an entry already present under one
     * of these keys is replaced. Every entry names "me" as its group, and every key starts with
     * the segment "/me/", so the path prefix and the group string agree throughout.
     */
    override fun loadInto(routes: MutableMap<String, RouteMeta>?) {
        // The parameter is nullable, and with no map there is nowhere to write. The method
        // therefore returns having added nothing, rather than failing on the first assignment.
        if(routes == null) return
        // The arguments to build are, in order: kind, destination class, path, group, parameter
        // types, priority and extra. Here the key "/me/AboutUsActivity" keeps its capitals while
        // the stored path becomes "/me/aboutusactivity", so a map lookup for the lowercase form
        // would miss this entry. Null means the route declares no parameter names. The priority -1
        // and extra Int.MIN_VALUE are the same on every route in this method.
        routes["/me/AboutUsActivity"] = RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity::class.java, "/me/aboutusactivity", "me", null, -1, Int.MIN_VALUE)
        routes["/me/AnswerActivity"] = RouteMeta.build(RouteType.ACTIVITY, AnswerActivity::class.java, "/me/answeractivity", "me", null, -1, Int.MIN_VALUE)
        routes["/me/BroadcastSettingActivity"] = RouteMeta.build(RouteType.ACTIVITY, BroadcastSettingActivity::class.java, "/me/broadcastsettingactivity", "me", null, -1, Int.MIN_VALUE)
        routes["/me/BurstDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, BurstDetailActivity::class.java, "/me/burstdetailactivity", "me", null, -1, Int.MIN_VALUE)
        routes["/me/BurstSubmitActivity"] = RouteMeta.build(RouteType.ACTIVITY, BurstSubmitActivity::class.java, "/me/burstsubmitactivity", "me", null, -1, Int.MIN_VALUE)
        routes["/me/FeedBackActivity"] = RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity::class.java, "/me/feedbackactivity", "me", null, -1, Int.MIN_VALUE)
        routes["/me/FeedBackDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, FeedBackDetailActivity::class.java, "/me/feedbackdetailactivity", "me", null, -1, Int.MIN_VALUE)
        routes["/me/FeedBackListActivity"] = RouteMeta.build(RouteType.ACTIVITY, FeedBackListActivity::class.java, "/me/feedbacklistactivity", "me", null, -1, Int.MIN_VALUE)
        routes["/me/FindPwdActivity"] = RouteMeta.build(RouteType.ACTIVITY, FindPwdActivity::class.java, "/me/findpwdactivity", "me", null, -1, Int.MIN_VALUE)
        routes["/me/FontSizeSettingActivity"] = RouteMeta.build(RouteType.ACTIVITY, FontSizeSettingActivity::class.java, "/me/fontsizesettingactivity", "me", null, -1, Int.MIN_VALUE)
        routes["/me/HistoryActivity"] = RouteMeta.build(RouteType.ACTIVITY, HistoryActivity::class.java, "/me/historyactivity", "me", null, -1, Int.MIN_VALUE)
        // This is the first route of kind FRAGMENT. For this kind the library creates an instance
        // of the class and hands it back, instead of starting a screen, so the caller decides
        // where to attach it.
        routes["/me/IntegralDaysTaskFragment"] = RouteMeta.build(RouteType.FRAGMENT, IntegralDaysTaskFragment::class.java, "/me/integraldaystaskfragment", "me", null, -1, Int.MIN_VALUE)
        routes["/me/LeaveMessageActivity"] = RouteMeta.build(RouteType.ACTIVITY, LeaveMessageActivity::class.java, "/me/leavemessageactivity", "me", null, -1, Int.MIN_VALUE)
        routes["/me/ModifyInfoActivity"] = RouteMeta.build(RouteType.ACTIVITY, ModifyInfoActivity::class.java, "/me/modifyinfoactivity", "me", null, -1, Int.MIN_VALUE)
        routes["/me/ModifyPwdActivity"] = RouteMeta.build(RouteType.ACTIVITY, ModifyPwdActivity::class.java, "/me/modifypwdactivity", "me", null, -1, Int.MIN_VALUE)
        routes["/me/MyCollectActivity"] = RouteMeta.build(RouteType.ACTIVITY, MyCollectActivity::class.java, "/me/mycollectactivity", "me", null, -1, Int.MIN_VALUE)
        routes["/me/MyCommentActivity"] = RouteMeta.build(RouteType.ACTIVITY, MyCommentActivity::class.java, "/me/mycommentactivity", "me", null, -1, Int.MIN_VALUE)
        routes["/me/MyEntryActivity"] = RouteMeta.build(RouteType.ACTIVITY, MyEntryActivity::class.java, "/me/myentryactivity", "me", null, -1, Int.MIN_VALUE)
        // The key and the class name disagree. A caller navigating to "/me/MyMsgActivity" gets
        // PushListActivity, so changing either the key or the class changes what existing callers
        // of this path open.
        routes["/me/MyMsgActivity"] = RouteMeta.build(RouteType.ACTIVITY, PushListActivity::class.java, "/me/mymsgactivity", "me", null, -1, Int.MIN_VALUE)
        routes["/me/PromotionActivity"] = RouteMeta.build(RouteType.ACTIVITY, PromotionActivity::class.java, "/me/promotionactivity", "me", null, -1, Int.MIN_VALUE)
        routes["/me/PushDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, PushDetailActivity::class.java, "/me/pushdetailactivity", "me", null, -1, Int.MIN_VALUE)
        routes["/me/ReceivedCommentActivity"] = RouteMeta.build(RouteType.ACTIVITY, ReceivedCommentActivity::class.java, "/me/receivedcommentactivity", "me", null, -1, Int.MIN_VALUE)
        routes["/me/RegisterByPhoneActivity"] = RouteMeta.build(RouteType.ACTIVITY, RegisterByPhoneActivity::class.java, "/me/registerbyphoneactivity", "me", null, -1, Int.MIN_VALUE)
        routes["/me/SetPassActivity"] = RouteMeta.build(RouteType.ACTIVITY, SetPassActivity::class.java, "/me/setpassactivity", "me", null, -1, Int.MIN_VALUE)
        // This is the first route with a parameter map. Each map key names a value the destination
        // takes ("SHOT_ID" here), and the number is the type code the library records for that
        // name. Changing how the destination declares that parameter means this code has to change
        // with it. The key also says ShotDetail while the class is ShotDetailsActivity.
        routes["/me/ShotDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, ShotDetailsActivity::class.java, "/me/shotdetailactivity", "me", hashMapOf("SHOT_ID" to 8), -1, Int.MIN_VALUE)
        // The path sits under "/me/activity/", but the entry is a fragment route. What gets opened
        // is decided only by the RouteType argument, never by words in the path.
        routes["/me/activity/AnswerFragment"] = RouteMeta.build(RouteType.FRAGMENT, AnswerFragment::class.java, "/me/activity/answerfragment", "me", null, -1, Int.MIN_VALUE)
        routes["/me/activity/BeansDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, BeansDetailActivity::class.java, "/me/activity/beansdetailactivity", "me", null, -1, Int.MIN_VALUE)
        routes["/me/activity/BindingCottageActivity"] = RouteMeta.build(RouteType.ACTIVITY, BindingCottageActivity::class.java, "/me/activity/bindingcottageactivity", "me", null, -1, Int.MIN_VALUE)
        routes["/me/activity/BindingStreetActivity"] = RouteMeta.build(RouteType.ACTIVITY, BindingStreetActivity::class.java, "/me/activity/bindingstreetactivity", "me", null, -1, Int.MIN_VALUE)
        // This is another fragment registered under the "/me/activity/" prefix, alongside the
        // activity routes there. Callers should not infer the kind from the path.
        routes["/me/activity/BurstDetailFragment"] = RouteMeta.build(RouteType.FRAGMENT, BurstDetailFragment::class.java, "/me/activity/burstdetailfragment", "me", null, -1, Int.MIN_VALUE)
        routes["/me/activity/CollectionFragment"] = RouteMeta.build(RouteType.FRAGMENT, CollectionFragment::class.java, "/me/activity/collectionfragment", "me", null, -1, Int.MIN_VALUE)
        routes["/me/activity/CollectionMediaFragment"] = RouteMeta.build(RouteType.FRAGMENT, CollectionMediaFragment::class.java, "/me/activity/collectionmediafragment", "me", null, -1, Int.MIN_VALUE)
        routes["/me/activity/ExaminationActivity"] = RouteMeta.build(RouteType.ACTIVITY, ExaminationActivity::class.java, "/me/activity/examinationactivity", "me", null, -1, Int.MIN_VALUE)
        // The list activity declares the name "type" with code 3, the same as the list fragment on
        // the next line. A caller can therefore pass the same named value to either route.
        routes["/me/activity/ExaminationListActivity"] = RouteMeta.build(RouteType.ACTIVITY, ExaminationListActivity::class.java, "/me/activity/examinationlistactivity", "me", hashMapOf("type" to 3), -1, Int.MIN_VALUE)
        // This matches the route above: same parameter name and same code, but kind FRAGMENT. The
        // value therefore travels as the fragment's arguments rather than as an activity launch.
        routes["/me/activity/ExaminationListFragment"] = RouteMeta.build(RouteType.FRAGMENT, ExaminationListFragment::class.java, "/me/activity/examinationlistfragment", "me", hashMapOf("type" to 3), -1, Int.MIN_VALUE)
        routes["/me/activity/IntegralDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, IntegralDetailActivity::class.java, "/me/activity/integraldetailactivity", "me", null, -1, Int.MIN_VALUE)
        routes["/me/activity/IntegralFragment"] = RouteMeta.build(RouteType.FRAGMENT, IntegralFragment::class.java, "/me/activity/integralfragment", "me", null, -1, Int.MIN_VALUE)
        routes["/me/activity/IntegralRuleActivity"] = RouteMeta.build(RouteType.ACTIVITY, IntegralRuleActivity::class.java, "/me/activity/integralruleactivity", "me", null, -1, Int.MIN_VALUE)
        routes["/me/activity/InviteCodeActivity"] = RouteMeta.build(RouteType.ACTIVITY, InviteCodeActivity::class.java, "/me/activity/invitecodeactivity", "me", null, -1, Int.MIN_VALUE)
        routes["/me/activity/LeaveMessageFragment"] = RouteMeta.build(RouteType.FRAGMENT, LeaveMessageFragment::class.java, "/me/activity/leavemessagefragment", "me", null, -1, Int.MIN_VALUE)
        // This route has no declared parameters, like most of the routes in this group.
        routes["/me/activity/LightHouseActivity"] = RouteMeta.build(RouteType.ACTIVITY, LightHouseActivity::class.java, "/me/activity/lighthouseactivity", "me", null, -1, Int.MIN_VALUE)
        routes["/me/activity/LiveAppointmentActivity"] = RouteMeta.build(RouteType.ACTIVITY, LiveAppointmentActivity::class.java, "/me/activity/liveappointmentactivity", "me", null, -1, Int.MIN_VALUE)
        routes["/me/activity/LiveNewAppointmentActivity"] = RouteMeta.build(RouteType.ACTIVITY, LiveNewAppointmentActivity::class.java, "/me/activity/livenewappointmentactivity", "me", null, -1, Int.MIN_VALUE)
        routes["/me/activity/MediaCommentFragment"] = RouteMeta.build(RouteType.FRAGMENT, MediaCommentFragment::class.java, "/me/activity/mediacommentfragment", "me", null, -1, Int.MIN_VALUE)
        routes["/me/activity/MyPrizeActivity"] = RouteMeta.build(RouteType.ACTIVITY, MyPrizeActivity::class.java, "/me/activity/myprizeactivity", "me", null, -1, Int.MIN_VALUE)
        // The comment-list fragments here and at MediaCommentFragment and
        // StraitCircleCommentFragment are registered separately. Each one must be reached through
        // its own key.
        routes["/me/activity/NewsCommentFragment"] = RouteMeta.build(RouteType.FRAGMENT, NewsCommentFragment::class.java, "/me/activity/newscommentfragment", "me", null, -1, Int.MIN_VALUE)
        routes["/me/activity/PunchTheClockActivity"] = RouteMeta.build(RouteType.ACTIVITY, PunchTheClockActivity::class.java, "/me/activity/punchtheclockactivity", "me", null, -1, Int.MIN_VALUE)
        routes["/me/activity/ServicePoliticActivity"] = RouteMeta.build(RouteType.ACTIVITY, ServicePoliticActivity::class.java, "/me/activity/servicepoliticactivity", "me", null, -1, Int.MIN_VALUE)
        routes["/me/activity/SettingActivity"] = RouteMeta.build(RouteType.ACTIVITY, SettingActivity::class.java, "/me/activity/settingactivity", "me", null, -1, Int.MIN_VALUE)
        routes["/me/activity/SettingUserInfoActivity"] = RouteMeta.build(RouteType.ACTIVITY, SettingUserInfoActivity::class.java, "/me/activity/settinguserinfoactivity", "me", null, -1, Int.MIN_VALUE)
        // This is the last route directly under "/me/activity/". The entries after it go one
        // segment deeper, under "/me/activity/account/".
        routes["/me/activity/StraitCircleCommentFragment"] = RouteMeta.build(RouteType.FRAGMENT, StraitCircleCommentFragment::class.java, "/me/activity/straitcirclecommentfragment", "me", null, -1, Int.MIN_VALUE)
        // The extra "account" segment does not start a new group. The group argument is still
        // "me", so these routes load together with all the others in this method.
        routes["/me/activity/account/AccountSettingActivity"] = RouteMeta.build(RouteType.ACTIVITY, AccountSettingActivity::class.java, "/me/activity/account/accountsettingactivity", "me", null, -1, Int.MIN_VALUE)
        routes["/me/activity/account/CashExpendListActivity"] = RouteMeta.build(RouteType.ACTIVITY, CashExpendListActivity::class.java, "/me/activity/account/cashexpendlistactivity", "me", null, -1, Int.MIN_VALUE)
        // The name "detailBean" carries code 11 here but 10 on the PresentListActivity route
        // below. Codes belong to each route's own destination, so the same name may be recorded
        // differently on different routes.
        routes["/me/activity/account/ConsumptionDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, ConsumptionDetailActivity::class.java, "/me/activity/account/consumptiondetailactivity", "me", hashMapOf("detailBean" to 11), -1, Int.MIN_VALUE)
        // A multi-entry map is built with hashMapOf, so the order of names has no effect.
        // "drawType" has code 3 on each of the four draw routes that declare it, and "payConfig"
        // has code 10 on all four.
        routes["/me/activity/account/DrawDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, DrawDetailActivity::class.java, "/me/activity/account/drawdetailactivity", "me", hashMapOf(
            "drawTarget" to 3,
            "payConfig" to 10,
            "drawType" to 3
        ), -1, Int.MIN_VALUE)
        // "userAccount" with code 10 also appears on both reward list routes below. The draw list
        // is the only draw route that takes it.
        routes["/me/activity/account/DrawListActivity"] = RouteMeta.build(RouteType.ACTIVITY, DrawListActivity::class.java, "/me/activity/account/drawlistactivity", "me", hashMapOf(
            "payConfig" to 10,
            "userAccount" to 10,
            "drawType" to 3
        ), -1, Int.MIN_VALUE)
        // With five declared names, this route has the largest parameter map in the method.
        // "drawCount" is the only name in this group recorded with code 7.
        routes["/me/activity/account/DrawSuccessActivity"] = RouteMeta.build(RouteType.ACTIVITY, DrawSuccessActivity::class.java, "/me/activity/account/drawsuccessactivity", "me", hashMapOf(
            "drawTarget" to 3,
            "payConfig" to 10,
            "drawType" to 3,
            "drawRadio" to 3,
            "drawCount" to 7
        ), -1, Int.MIN_VALUE)
        // The draw type route declares two of the names the draw detail route also declares, with
        // the same codes, so values can be forwarded by name from one to the other.
        routes["/me/activity/account/DrawTypeActivity"] = RouteMeta.build(RouteType.ACTIVITY, DrawTypeActivity::class.java, "/me/activity/account/drawtypeactivity", "me", hashMapOf(
            "payConfig" to 10,
            "drawType" to 3
        ), -1, Int.MIN_VALUE)
        // The gold detail list declares no parameters, unlike the reward gold list below, which
        // takes "userAccount".
        routes["/me/activity/account/GoldDetailListActivity"] = RouteMeta.build(RouteType.ACTIVITY, GoldDetailListActivity::class.java, "/me/activity/account/golddetaillistactivity", "me", null, -1, Int.MIN_VALUE)
        // "displayBottom" has code 0. The same code appears on the login route's two names and on
        // "FROM_ACTIVITY" in two of the fragment routes below.
        routes["/me/activity/account/MyAccountActivity"] = RouteMeta.build(RouteType.ACTIVITY, MyAccountActivity::class.java, "/me/activity/account/myaccountactivity", "me", hashMapOf("displayBottom" to 0), -1, Int.MIN_VALUE)
        routes["/me/activity/account/PayForgetPasswordActivity"] = RouteMeta.build(RouteType.ACTIVITY, PayForgetPasswordActivity::class.java, "/me/activity/account/payforgetpasswordactivity", "me", null, -1, Int.MIN_VALUE)
        routes["/me/activity/account/PayModifyPasswordActivity"] = RouteMeta.build(RouteType.ACTIVITY, PayModifyPasswordActivity::class.java, "/me/activity/account/paymodifypasswordactivity", "me", null, -1, Int.MIN_VALUE)
        routes["/me/activity/account/PaySettingPasswordActivity"] = RouteMeta.build(RouteType.ACTIVITY, PaySettingPasswordActivity::class.java, "/me/activity/account/paysettingpasswordactivity", "me", null, -1, Int.MIN_VALUE)
        routes["/me/activity/account/PrepareInAccountListActivity"] = RouteMeta.build(RouteType.ACTIVITY, PrepareInAccountListActivity::class.java, "/me/activity/account/prepareinaccountlistactivity", "me", null, -1, Int.MIN_VALUE)
        // Here "detailBean" is recorded with code 10, in contrast to code 11 on the consumption
        // detail route above.
        routes["/me/activity/account/PresentListActivity"] = RouteMeta.build(RouteType.ACTIVITY, PresentListActivity::class.java, "/me/activity/account/presentlistactivity", "me", hashMapOf("detailBean" to 10), -1, Int.MIN_VALUE)
        // The cash and gold reward lists declare the same single name with the same code. They
        // differ only in key and destination class.
        routes["/me/activity/account/RewardCashListActivity"] = RouteMeta.build(RouteType.ACTIVITY, RewardCashListActivity::class.java, "/me/activity/account/rewardcashlistactivity", "me", hashMapOf("userAccount" to 10), -1, Int.MIN_VALUE)
        routes["/me/activity/account/RewardGoldListActivity"] = RouteMeta.build(RouteType.ACTIVITY, RewardGoldListActivity::class.java, "/me/activity/account/rewardgoldlistactivity", "me", hashMapOf("userAccount" to 10), -1, Int.MIN_VALUE)
        // Both payment setting screens, this one and ZfbSettingActivity, are plain activity routes
        // with no declared parameters.
        routes["/me/activity/account/WxSettingActivity"] = RouteMeta.build(RouteType.ACTIVITY, WxSettingActivity::class.java, "/me/activity/account/wxsettingactivity", "me", null, -1, Int.MIN_VALUE)
        routes["/me/activity/account/ZfbSettingActivity"] = RouteMeta.build(RouteType.ACTIVITY, ZfbSettingActivity::class.java, "/me/activity/account/zfbsettingactivity", "me", null, -1, Int.MIN_VALUE)
        // The key is camelCase, "/me/bindPhone", while the stored path is "/me/bindphone". The
        // destination class name says nothing about binding alone, so callers reach it only
        // through this key.
        routes["/me/bindPhone"] = RouteMeta.build(RouteType.ACTIVITY, BindOrModifyPhoneActivity::class.java, "/me/bindphone", "me", null, -1, Int.MIN_VALUE)
        // The burst list is registered twice: here as an activity and on the next line as a
        // fragment. The two keys differ only in their last word.
        routes["/me/burstActivity"] = RouteMeta.build(RouteType.ACTIVITY, BurstListActivity::class.java, "/me/burstactivity", "me", null, -1, Int.MIN_VALUE)
        // This fragment form of the burst list can be embedded by callers, while the activity
        // above is started on its own.
        routes["/me/burstFragment"] = RouteMeta.build(RouteType.FRAGMENT, BurstListFragment::class.java, "/me/burstfragment", "me", null, -1, Int.MIN_VALUE)
        // These two appointment fragments sit under a "/me/fragment/" prefix. Their activity
        // counterparts are registered under "/me/activity/", so each kind needs its own key.
        routes["/me/fragment/LiveAppointmentFragment"] = RouteMeta.build(RouteType.FRAGMENT, LiveAppointmentFragment::class.java, "/me/fragment/liveappointmentfragment", "me", null, -1, Int.MIN_VALUE)
        routes["/me/fragment/LiveNewAppointmentFragment"] = RouteMeta.build(RouteType.FRAGMENT, LiveNewAppointmentFragment::class.java, "/me/fragment/livenewappointmentfragment", "me", null, -1, Int.MIN_VALUE)
        // The login route declares "BIND_PHONE" and "ONE_LOGIN", both with code 0. A caller
        // passing either name to this path should supply it in the form that code stands for.
        routes["/me/loginByPhone"] = RouteMeta.build(RouteType.ACTIVITY, LoginByPhoneActivity::class.java, "/me/loginbyphone", "me", hashMapOf(
            "BIND_PHONE" to 0,
            "ONE_LOGIN" to 0
        ), -1, Int.MIN_VALUE)
        // MeActivity is the activity route for this group's main screen class. The three "me"
        // fragments below are registered separately as embeddable forms.
        routes["/me/meActivity"] = RouteMeta.build(RouteType.ACTIVITY, MeActivity::class.java, "/me/meactivity", "me", null, -1, Int.MIN_VALUE)
        // The default "me" fragment declares "FROM_ACTIVITY" with code 0, as does the style-2
        // variant on the next line. The HZ variant after it declares no parameters.
        routes["/me/meFragment"] = RouteMeta.build(RouteType.FRAGMENT, MeFragment::class.java, "/me/mefragment", "me", hashMapOf("FROM_ACTIVITY" to 0), -1, Int.MIN_VALUE)
        routes["/me/meStyle2Fragment"] = RouteMeta.build(RouteType.FRAGMENT, MeStyle2Fragment::class.java, "/me/mestyle2fragment", "me", hashMapOf("FROM_ACTIVITY" to 0), -1, Int.MIN_VALUE)
        // This variant takes no named parameters. Unlike its two siblings, a caller passing
        // "FROM_ACTIVITY" here relies on the destination reading it without a recorded type code.
        routes["/me/meStyleHZFragment"] = RouteMeta.build(RouteType.FRAGMENT, MeStyleHZFragment::class.java, "/me/mestylehzfragment", "me", null, -1, Int.MIN_VALUE)
        // This is the last entry. Its destination comes from the shot package rather than the
        // fragment package, and it declares "channel" with code 10. After this line the method
        // ends without returning anything, and the filled map is the only result.
        routes["/me/videoListFragment"] = RouteMeta.build(RouteType.FRAGMENT, VideoListFragment::class.java, "/me/videolistfragment", "me", hashMapOf("channel" to 10), -1, Int.MIN_VALUE)
    }
}
