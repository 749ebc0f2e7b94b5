/*
 * Registers the routes of the "main" group by filling a map, supplied by the caller, that goes
 * from path string to RouteMeta. ARouter calls loadInto through the IRouteGroup interface and
 * passes in its atlas. Each entry ties a path such as "/main/url" to an Activity or Fragment
 * class. It also records a route type, the same path in lower case, the group name, and an
 * optional map of parameter names to integer codes. The class keeps no state of its own, so a path
 * of this group is found in that map only after loadInto has run on it.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.main.activity.AlreadyPraiseVideoActivity
import com.dravator.basic.main.activity.BasicFunctionsActivity
import com.dravator.basic.main.activity.ClassifySearchActivity
import com.dravator.basic.main.activity.EerDuoSiSearchActivity
import com.dravator.basic.main.activity.ElderEditionMainActivity
import com.dravator.basic.main.activity.FlyCardActivity
import com.dravator.basic.main.activity.HotSearchActivity
import com.dravator.basic.main.activity.InstitutionsActivity
import com.dravator.basic.main.activity.JYQHElderEditionMainActivity
import com.dravator.basic.main.activity.LabelNewsActivity
import com.dravator.basic.main.activity.LeaderDetailActivity
import com.dravator.basic.main.activity.LeaderListActivity
import com.dravator.basic.main.activity.LiveReportActivity
import com.dravator.basic.main.activity.LocalSearchActivity
import com.dravator.basic.main.activity.MainActivity
import com.dravator.basic.main.activity.NewsActivity
import com.dravator.basic.main.activity.ReadNewsActivity
import com.dravator.basic.main.activity.SearchActivity
import com.dravator.basic.main.activity.SelectChannelActivity
import com.dravator.basic.main.activity.SelectLocationActivity
import com.dravator.basic.main.activity.ServiceActivity
import com.dravator.basic.main.activity.ServiceManageActivity
import com.dravator.basic.main.activity.ServiceThemeMoreActivity
import com.dravator.basic.main.activity.SmartRobotActivity
import com.dravator.basic.main.activity.StyleCardMoreActivity
import com.dravator.basic.main.activity.SubstationActivity
import com.dravator.basic.main.activity.SubstationDetailActivity
import com.dravator.basic.main.fragment.ChildChannelFragment
import com.dravator.basic.main.fragment.EmptyChannelFragment
import com.dravator.basic.main.fragment.LeaderListNthhFragment
import com.dravator.basic.main.fragment.LeaderParentFragment
import com.dravator.basic.main.fragment.LinkChannelFragment
import com.dravator.basic.main.fragment.MainCQLJFragment
import com.dravator.basic.main.fragment.MainCanKaoFragment
import com.dravator.basic.main.fragment.MainEerDuoSiFragment
import com.dravator.basic.main.fragment.MainFragment
import com.dravator.basic.main.fragment.MainJXNMFragment
import com.dravator.basic.main.fragment.MainJYQHFragment
import com.dravator.basic.main.fragment.MainJiaXiuFragment
import com.dravator.basic.main.fragment.MainNTHFragment
import com.dravator.basic.main.fragment.MainSHSJFragment
import com.dravator.basic.main.fragment.MainYiWuFragment
import com.dravator.basic.main.fragment.NewsShortVideoFragment
import com.dravator.basic.main.fragment.ReadNewsFragment
import com.dravator.basic.main.fragment.ServiceContentFragment
import com.dravator.basic.main.fragment.ServiceListFragment
import com.dravator.basic.main.fragment.UrlFragment
import com.dravator.basic.main.fragment.VerticalShortVideoFragment
import com.dravator.basic.main.fragment.ServiceOtherLinkFragment
import com.dravator.basic.main.fragment.ServiceRecommendFragment
import com.dravator.basic.main.fragment.ServiceThemeFragment
import com.dravator.basic.main.fragment.SjServiceFragment
import com.dravator.basic.main.fragment.SubstationDetailFragment
import com.dravator.basic.main.fragment.GovernmentServiceFragment
import com.dravator.basic.main.fragment.SubstationFragment
import com.dravator.basic.main.fragment.LjServiceListFragment
import com.dravator.basic.main.fragment.LeaderHomeFragment
import com.dravator.basic.main.fragment.LeaderHomeNthhFragment
import com.dravator.basic.main.fragment.LeaderNewsContentFragment
import com.dravator.basic.main.guide.GuideActivity
import com.dravator.basic.main.guide.SplashActivity
import com.dravator.basic.main.guide.TbsReaderActivity
import com.dravator.basic.main.guide.UrlActivity
import com.dravator.basic.main.shortvideo.ShortVideoChannelHomeActivity
import com.dravator.basic.main.shortvideo.ShortVideoDetailActivity
import com.dravator.basic.main.shortvideo.ShortVideoFullscreenFragment
import com.dravator.basic.main.shortvideo.ShortVideoListFragment
import com.dravator.basic.main.shortvideo.ShortVideoSingleDetailActivity

/**
 * Route table of the "main" group. */
class `ARouter$$Group$$main` : IRouteGroup {
  /**
   * Writes one entry for each of the 68 routes using the indexing set operator. A key that is
   * already present is replaced rather than duplicated, and keys outside this group are left
   * alone. Calling the method twice on the same map therefore gives the same result as calling it
   * once.
   */
  override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
    // A null map leaves nowhere to register, so the method returns without adding anything. The
    // check also lets the compiler treat atlas as non-null for every assignment below.
    if (atlas == null) {
      return
    }

    // Every entry follows the same pattern. The key keeps its mixed case, and the third argument
    // is that key in lower case, so "/main/AlreadyPraiseVideoActivity" becomes
    // "/main/alreadypraisevideoactivity". The group is always "main", and the last two arguments
    // are -1 and Int.MIN_VALUE in all 68 entries. A null fifth argument means the route declares
    // no named parameters.
    atlas["/main/AlreadyPraiseVideoActivity"] = RouteMeta.build(RouteType.ACTIVITY, AlreadyPraiseVideoActivity::class.java, "/main/alreadypraisevideoactivity", "main", null, -1, Int.MIN_VALUE)
    atlas["/main/BasicFunctionsActivity"] = RouteMeta.build(RouteType.ACTIVITY, BasicFunctionsActivity::class.java, "/main/basicfunctionsactivity", "main", null, -1, Int.MIN_VALUE)
    // The parameter map lists the names this target reads, each paired with an integer code.
    // HotSearchActivity and searchActivity declare the same five names with the same codes, so
    // changing this screen's inputs may need matching edits on those two lines.
    atlas["/main/EerDuoSiSearchActivity"] = RouteMeta.build(RouteType.ACTIVITY, EerDuoSiSearchActivity::class.java, "/main/eerduosisearchactivity", "main", mapOf("search_key" to 8,"is_home_news" to 0,"type" to 3,"toolType" to 8,"channelId" to 8), -1, Int.MIN_VALUE)
    atlas["/main/ElderEditionMainActivity"] = RouteMeta.build(RouteType.ACTIVITY, ElderEditionMainActivity::class.java, "/main/eldereditionmainactivity", "main", null, -1, Int.MIN_VALUE)
    // Fragment routes carry RouteType.FRAGMENT. That stored type, not the path or class name, is
    // what separates them from the ACTIVITY entries in the map.
    atlas["/main/EmptyChannelFragment"] = RouteMeta.build(RouteType.FRAGMENT, EmptyChannelFragment::class.java, "/main/emptychannelfragment", "main", null, -1, Int.MIN_VALUE)
    atlas["/main/FlyCardActivity"] = RouteMeta.build(RouteType.ACTIVITY, FlyCardActivity::class.java, "/main/flycardactivity", "main", null, -1, Int.MIN_VALUE)
    // Four fragment routes declare tabName with code 8. SjServiceFragment has this same single
    // parameter, while LJServiceListFragment and serviceListFragment also add serviceTitle.
    atlas["/main/GovernmentServiceFragment"] = RouteMeta.build(RouteType.FRAGMENT, GovernmentServiceFragment::class.java, "/main/governmentservicefragment", "main", mapOf("tabName" to 8), -1, Int.MIN_VALUE)
    // The path and the class differ here: this path opens LocalSearchActivity. No key in this
    // table is named after that class, so this path is the only way to reach it.
    atlas["/main/GovernmentServiceSearchActivity"] = RouteMeta.build(RouteType.ACTIVITY, LocalSearchActivity::class.java, "/main/governmentservicesearchactivity", "main", null, -1, Int.MIN_VALUE)
    atlas["/main/GuideActivity"] = RouteMeta.build(RouteType.ACTIVITY, GuideActivity::class.java, "/main/guideactivity", "main", null, -1, Int.MIN_VALUE)
    atlas["/main/HotSearchActivity"] = RouteMeta.build(RouteType.ACTIVITY, HotSearchActivity::class.java, "/main/hotsearchactivity", "main", mapOf("search_key" to 8,"is_home_news" to 0,"type" to 3,"toolType" to 8,"channelId" to 8), -1, Int.MIN_VALUE)
    atlas["/main/JYQHElderEditionMainActivity"] = RouteMeta.build(RouteType.ACTIVITY, JYQHElderEditionMainActivity::class.java, "/main/jyqheldereditionmainactivity", "main", null, -1, Int.MIN_VALUE)
    // The key spells the prefix "LJ" in capitals, while the class is LjServiceListFragment and the
    // lower-cased copy is "/main/ljservicelistfragment". A lookup by key must match the
    // capitalised spelling exactly.
    atlas["/main/LJServiceListFragment"] = RouteMeta.build(RouteType.FRAGMENT, LjServiceListFragment::class.java, "/main/ljservicelistfragment", "main", mapOf("tabName" to 8,"serviceTitle" to 8), -1, Int.MIN_VALUE)
    atlas["/main/LabelNewsActivity"] = RouteMeta.build(RouteType.ACTIVITY, LabelNewsActivity::class.java, "/main/labelnewsactivity", "main", mapOf("KEY_NEWS_LABEL" to 8), -1, Int.MIN_VALUE)
    atlas["/main/LeaderDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, LeaderDetailActivity::class.java, "/main/leaderdetailactivity", "main", null, -1, Int.MIN_VALUE)
    // The key "/main/LeaderFragment" resolves to LeaderParentFragment, while the key
    // "/main/LeaderParentFragment" further down resolves to LeaderHomeFragment. A caller gets
    // whatever class is bound to the key, whatever the key's name suggests.
    atlas["/main/LeaderFragment"] = RouteMeta.build(RouteType.FRAGMENT, LeaderParentFragment::class.java, "/main/leaderfragment", "main", null, -1, Int.MIN_VALUE)
    atlas["/main/LeaderHomeNthhFragment"] = RouteMeta.build(RouteType.FRAGMENT, LeaderHomeNthhFragment::class.java, "/main/leaderhomenthhfragment", "main", null, -1, Int.MIN_VALUE)
    atlas["/main/LeaderListActivity"] = RouteMeta.build(RouteType.ACTIVITY, LeaderListActivity::class.java, "/main/leaderlistactivity", "main", null, -1, Int.MIN_VALUE)
    atlas["/main/LeaderListNthhFragment"] = RouteMeta.build(RouteType.FRAGMENT, LeaderListNthhFragment::class.java, "/main/leaderlistnthhfragment", "main", null, -1, Int.MIN_VALUE)
    atlas["/main/LeaderNewsContentFragment"] = RouteMeta.build(RouteType.FRAGMENT, LeaderNewsContentFragment::class.java, "/main/leadernewscontentfragment", "main", null, -1, Int.MIN_VALUE)
    // This key opens LeaderHomeFragment. LeaderParentFragment is reached through
    // "/main/LeaderFragment" instead.
    atlas["/main/LeaderParentFragment"] = RouteMeta.build(RouteType.FRAGMENT, LeaderHomeFragment::class.java, "/main/leaderparentfragment", "main", null, -1, Int.MIN_VALUE)
    atlas["/main/LinkChannelFragment"] = RouteMeta.build(RouteType.FRAGMENT, LinkChannelFragment::class.java, "/main/linkchannelfragment", "main", null, -1, Int.MIN_VALUE)
    // Three of the four parameters share code 8. contentType gets code 3, the same code
    // contentType has in shortVideoSingleDetail and type has in the search routes.
    atlas["/main/LiveReportActivity"] = RouteMeta.build(RouteType.ACTIVITY, LiveReportActivity::class.java, "/main/livereportactivity", "main", mapOf("contentId" to 8,"title" to 8,"mediaId" to 8,"contentType" to 3), -1, Int.MIN_VALUE)
    atlas["/main/MainCQLJFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainCQLJFragment::class.java, "/main/maincqljfragment", "main", null, -1, Int.MIN_VALUE)
    atlas["/main/MainCanKaoFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainCanKaoFragment::class.java, "/main/maincankaofragment", "main", null, -1, Int.MIN_VALUE)
    atlas["/main/MainEerDuoSiFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainEerDuoSiFragment::class.java, "/main/maineerduosifragment", "main", null, -1, Int.MIN_VALUE)
    atlas["/main/MainFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainFragment::class.java, "/main/mainfragment", "main", null, -1, Int.MIN_VALUE)
    atlas["/main/MainJXNMFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainJXNMFragment::class.java, "/main/mainjxnmfragment", "main", null, -1, Int.MIN_VALUE)
    atlas["/main/MainJYQHFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainJYQHFragment::class.java, "/main/mainjyqhfragment", "main", null, -1, Int.MIN_VALUE)
    atlas["/main/MainJiaXiuFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainJiaXiuFragment::class.java, "/main/mainjiaxiufragment", "main", null, -1, Int.MIN_VALUE)
    atlas["/main/MainNTHFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainNTHFragment::class.java, "/main/mainnthfragment", "main", null, -1, Int.MIN_VALUE)
    atlas["/main/MainSHSJFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainSHSJFragment::class.java, "/main/mainshsjfragment", "main", null, -1, Int.MIN_VALUE)
    atlas["/main/MainYiWuFragment"] = RouteMeta.build(RouteType.FRAGMENT, MainYiWuFragment::class.java, "/main/mainyiwufragment", "main", null, -1, Int.MIN_VALUE)
    // The parameter channel carries code 10. The same code appears for channel in
    // ShortVideoFullscreenFragment and ChildChannelFragment, and for newsItemBean, styleCardBean,
    // webBean and page_info. channelName, channelId and channelCode share code 8.
    atlas["/main/NewsActivity"] = RouteMeta.build(RouteType.ACTIVITY, NewsActivity::class.java, "/main/newsactivity", "main", mapOf("channel" to 10,"channelName" to 8,"channelId" to 8,"channelCode" to 8), -1, Int.MIN_VALUE)
    atlas["/main/NewsShortVideoFragment"] = RouteMeta.build(RouteType.FRAGMENT, NewsShortVideoFragment::class.java, "/main/newsshortvideofragment", "main", null, -1, Int.MIN_VALUE)
    atlas["/main/ServiceContentFragment"] = RouteMeta.build(RouteType.FRAGMENT, ServiceContentFragment::class.java, "/main/servicecontentfragment", "main", null, -1, Int.MIN_VALUE)
    atlas["/main/ServiceManageActivity"] = RouteMeta.build(RouteType.ACTIVITY, ServiceManageActivity::class.java, "/main/servicemanageactivity", "main", null, -1, Int.MIN_VALUE)
    atlas["/main/ServiceRecommendFragment"] = RouteMeta.build(RouteType.FRAGMENT, ServiceRecommendFragment::class.java, "/main/servicerecommendfragment", "main", null, -1, Int.MIN_VALUE)
    atlas["/main/ServiceThemeFragment"] = RouteMeta.build(RouteType.FRAGMENT, ServiceThemeFragment::class.java, "/main/servicethemefragment", "main", null, -1, Int.MIN_VALUE)
    atlas["/main/ShortVideoChannelHomeActivity"] = RouteMeta.build(RouteType.ACTIVITY, ShortVideoChannelHomeActivity::class.java, "/main/shortvideochannelhomeactivity", "main", null, -1, Int.MIN_VALUE)
    atlas["/main/ShortVideoDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, ShortVideoDetailActivity::class.java, "/main/shortvideodetailactivity", "main", null, -1, Int.MIN_VALUE)
    atlas["/main/ShortVideoFullscreenFragment"] = RouteMeta.build(RouteType.FRAGMENT, ShortVideoFullscreenFragment::class.java, "/main/shortvideofullscreenfragment", "main", mapOf("channel" to 10), -1, Int.MIN_VALUE)
    atlas["/main/ShortVideoListFragment"] = RouteMeta.build(RouteType.FRAGMENT, ShortVideoListFragment::class.java, "/main/shortvideolistfragment", "main", null, -1, Int.MIN_VALUE)
    atlas["/main/SjServiceFragment"] = RouteMeta.build(RouteType.FRAGMENT, SjServiceFragment::class.java, "/main/sjservicefragment", "main", mapOf("tabName" to 8), -1, Int.MIN_VALUE)
    atlas["/main/SmartRobotActivity"] = RouteMeta.build(RouteType.ACTIVITY, SmartRobotActivity::class.java, "/main/smartrobotactivity", "main", null, -1, Int.MIN_VALUE)
    atlas["/main/SplashActivity"] = RouteMeta.build(RouteType.ACTIVITY, SplashActivity::class.java, "/main/splashactivity", "main", null, -1, Int.MIN_VALUE)
    atlas["/main/SubstationActivity"] = RouteMeta.build(RouteType.ACTIVITY, SubstationActivity::class.java, "/main/substationactivity", "main", null, -1, Int.MIN_VALUE)
    atlas["/main/SubstationDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, SubstationDetailActivity::class.java, "/main/substationdetailactivity", "main", null, -1, Int.MIN_VALUE)
    atlas["/main/SubstationDetailFragment"] = RouteMeta.build(RouteType.FRAGMENT, SubstationDetailFragment::class.java, "/main/substationdetailfragment", "main", null, -1, Int.MIN_VALUE)
    atlas["/main/SubstationFragment"] = RouteMeta.build(RouteType.FRAGMENT, SubstationFragment::class.java, "/main/substationfragment", "main", null, -1, Int.MIN_VALUE)
    // The key ends in "TbsReaderurl" with that mixed case, and its lower-cased copy is
    // "/main/tbsreaderurl". It opens TbsReaderActivity with the single parameter officeUrl.
    atlas["/main/TbsReaderurl"] = RouteMeta.build(RouteType.ACTIVITY, TbsReaderActivity::class.java, "/main/tbsreaderurl", "main", mapOf("officeUrl" to 8), -1, Int.MIN_VALUE)
    atlas["/main/UrlFragment"] = RouteMeta.build(RouteType.FRAGMENT, UrlFragment::class.java, "/main/urlfragment", "main", null, -1, Int.MIN_VALUE)
    atlas["/main/VerticalShortVideoFragment"] = RouteMeta.build(RouteType.FRAGMENT, VerticalShortVideoFragment::class.java, "/main/verticalshortvideofragment", "main", null, -1, Int.MIN_VALUE)
    // Entries are listed in character order of the key, so lower-case segments such as "activity"
    // sort after every capitalised name. The order has no effect on lookups by key. Paths with a
    // third segment still use the group "main", which matches their first segment.
    atlas["/main/activity/InstitutionsActivity"] = RouteMeta.build(RouteType.ACTIVITY, InstitutionsActivity::class.java, "/main/activity/institutionsactivity", "main", null, -1, Int.MIN_VALUE)
    atlas["/main/activity/ServiceActivity"] = RouteMeta.build(RouteType.ACTIVITY, ServiceActivity::class.java, "/main/activity/serviceactivity", "main", mapOf("newsItemBean" to 10), -1, Int.MIN_VALUE)
    // The path sits under "/main/activity/", yet the route type is FRAGMENT and the class is
    // ServiceOtherLinkFragment. The stored type, not the path, describes the target.
    atlas["/main/activity/ServiceOtherLinkFragment"] = RouteMeta.build(RouteType.FRAGMENT, ServiceOtherLinkFragment::class.java, "/main/activity/serviceotherlinkfragment", "main", null, -1, Int.MIN_VALUE)
    atlas["/main/activity/ServiceThemeMoreActivity"] = RouteMeta.build(RouteType.ACTIVITY, ServiceThemeMoreActivity::class.java, "/main/activity/servicethememoreactivity", "main", null, -1, Int.MIN_VALUE)
    // The key "/main/epaperActivity" opens ReadNewsActivity, and "/main/paperFragment" below opens
    // ReadNewsFragment. Neither class has a key named after it.
    atlas["/main/epaperActivity"] = RouteMeta.build(RouteType.ACTIVITY, ReadNewsActivity::class.java, "/main/epaperactivity", "main", null, -1, Int.MIN_VALUE)
    atlas["/main/fragment/ChildChannelFragment"] = RouteMeta.build(RouteType.FRAGMENT, ChildChannelFragment::class.java, "/main/fragment/childchannelfragment", "main", mapOf("channel" to 10), -1, Int.MIN_VALUE)
    // This route opens ClassifySearchActivity and declares only two of the five parameters the
    // other search routes use. search_key and toolType keep the same code 8 they have there.
    atlas["/main/ljSearchActivity"] = RouteMeta.build(RouteType.ACTIVITY, ClassifySearchActivity::class.java, "/main/ljsearchactivity", "main", mapOf("search_key" to 8,"toolType" to 8), -1, Int.MIN_VALUE)
    // "/main/main" is the only route to MainActivity. The key is already all lower case, so it
    // equals its third argument.
    atlas["/main/main"] = RouteMeta.build(RouteType.ACTIVITY, MainActivity::class.java, "/main/main", "main", null, -1, Int.MIN_VALUE)
    atlas["/main/paperFragment"] = RouteMeta.build(RouteType.FRAGMENT, ReadNewsFragment::class.java, "/main/paperfragment", "main", null, -1, Int.MIN_VALUE)
    // searchActivity declares the same five parameters and codes as HotSearchActivity and
    // EerDuoSiSearchActivity. Its key begins with a lower-case letter, so it sorts after the
    // capitalised search routes.
    atlas["/main/searchActivity"] = RouteMeta.build(RouteType.ACTIVITY, SearchActivity::class.java, "/main/searchactivity", "main", mapOf("search_key" to 8,"is_home_news" to 0,"type" to 3,"toolType" to 8,"channelId" to 8), -1, Int.MIN_VALUE)
    atlas["/main/selectChannelActivity"] = RouteMeta.build(RouteType.ACTIVITY, SelectChannelActivity::class.java, "/main/selectchannelactivity", "main", null, -1, Int.MIN_VALUE)
    atlas["/main/selectLocationActivity"] = RouteMeta.build(RouteType.ACTIVITY, SelectLocationActivity::class.java, "/main/selectlocationactivity", "main", null, -1, Int.MIN_VALUE)
    atlas["/main/serviceListFragment"] = RouteMeta.build(RouteType.FRAGMENT, ServiceListFragment::class.java, "/main/servicelistfragment", "main", mapOf("tabName" to 8,"serviceTitle" to 8), -1, Int.MIN_VALUE)
    // This key has no Activity suffix, yet it is an ACTIVITY route for
    // ShortVideoSingleDetailActivity. It declares contentId with code 8 and contentType with code
    // 3.
    atlas["/main/shortVideoSingleDetail"] = RouteMeta.build(RouteType.ACTIVITY, ShortVideoSingleDetailActivity::class.java, "/main/shortvideosingledetail", "main", mapOf("contentId" to 8,"contentType" to 3), -1, Int.MIN_VALUE)
    atlas["/main/styleCardMoreActivity"] = RouteMeta.build(RouteType.ACTIVITY, StyleCardMoreActivity::class.java, "/main/stylecardmoreactivity", "main", mapOf("styleCardBean" to 10), -1, Int.MIN_VALUE)
    // This web page route declares five parameters, which ties the three search routes for the
    // most in the table. getHtmlTitle has code 0, the same code is_home_news has in those search
    // routes. web_url and title share code 8, and webBean and page_info share code 10. Like
    // "/main/main", the key is already lower case, so it equals its third argument.
    atlas["/main/url"] = RouteMeta.build(RouteType.ACTIVITY, UrlActivity::class.java, "/main/url", "main", mapOf("getHtmlTitle" to 0,"web_url" to 8,"webBean" to 10,"page_info" to 10,"title" to 8), -1, Int.MIN_VALUE)
  }
}
