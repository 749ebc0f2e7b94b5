/*
 * Registers the subscribe feature's activities, fragments and one service with ARouter, so callers
 * can reach them by a path string instead of a class reference. The router passes its route map to
 * loadInto, which adds one RouteMeta per path. A later lookup by path then yields the destination
 * class, its kind (activity, fragment or provider), its group and the typed extras it declares. No
 * state is kept between calls: each call writes the same entries again, so a repeated call
 * overwrites them with equal values.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.basic.subscribe.activity.InputQuestionActivity
import com.dravator.basic.subscribe.activity.MCommentsActivity
import com.dravator.basic.subscribe.activity.MCommentsDetailActivity
import com.dravator.basic.subscribe.activity.MediaChooseActivity
import com.dravator.basic.subscribe.activity.MediaDetailActivity
import com.dravator.basic.subscribe.activity.MediaFollowActivity
import com.dravator.basic.subscribe.activity.MediaNewsDetailActivity
import com.dravator.basic.subscribe.activity.MediaShortVideoListActivity
import com.dravator.basic.subscribe.activity.MediaVerticalVideoActivity
import com.dravator.basic.subscribe.activity.MediaVideoDetailActivity
import com.dravator.basic.subscribe.activity.MyPaiListActivity
import com.dravator.basic.subscribe.activity.NewsRecommendListActivity
import com.dravator.basic.subscribe.activity.PaiPreviewActivity
import com.dravator.basic.subscribe.activity.PaiPublishActivity
import com.dravator.basic.subscribe.activity.PaiSearchSearchActivity
import com.dravator.basic.subscribe.activity.PrivateLettersDetailActivity
import com.dravator.basic.subscribe.activity.QuestionDetailActivity
import com.dravator.basic.subscribe.activity.ReplyQuestionActivity
import com.dravator.basic.subscribe.activity.SendAndReplyMsgActivity
import com.dravator.basic.subscribe.activity.ShortVideoCommitActivity
import com.dravator.basic.subscribe.activity.StyleCardMediaActivity
import com.dravator.basic.subscribe.activity.SubsSearchActivity
import com.dravator.basic.subscribe.activity.SubscribeMoreActivity
import com.dravator.basic.subscribe.fragment.GuiYangPlusFragment
import com.dravator.basic.subscribe.fragment.JiaXiuMediaFragment
import com.dravator.basic.subscribe.fragment.MediaFragment
import com.dravator.basic.subscribe.fragment.MediaLiveListFragment
import com.dravator.basic.subscribe.fragment.MediaNewsDetailFragment
import com.dravator.basic.subscribe.fragment.PaiFragment
import com.dravator.basic.subscribe.fragment.PaiSearchFragment
import com.dravator.basic.subscribe.fragment.QueryQuestionByMediaFragment
import com.dravator.basic.subscribe.fragment.RecommendListFragment
import com.dravator.basic.subscribe.fragment.ServicePrivateLettersFragment
import com.dravator.basic.subscribe.fragment.SubcribeMeidaFragment
import com.dravator.basic.subscribe.fragment.SubscribeFragment
import com.dravator.basic.subscribe.fragment.SubscribeListFragment
import com.dravator.basic.subscribe.fragment.SubscribeNewsFragment
import com.dravator.basic.subscribe.fragment.SubscribeSearchFragment
import com.dravator.basic.subscribe.fragment.XCLiveFragment
import com.dravator.basic.subscribe.service.SubscribeServiceImp
import newslist.MediaNewsListFragment

/**
 * Route table of the "subscribe" group: maps each path to its destination and parameter types. */
class `ARouter$$Group$$subscribe` : IRouteGroup {
  /**
   * Fills the caller's map in place and returns nothing; that map is the only state it touches.
   * Each key is written with a plain put, so an entry already present under the same path is
   * replaced and the last write wins.
   */
  override fun loadInto(routes: MutableMap<String, RouteMeta>?) {
    // A null map leaves nowhere to register, so the method returns with no entries added and no
    // error raised.
    if (routes == null) return
    // Every entry has this shape. The map key keeps its mixed case, while the path stored in the
    // RouteMeta is the same string lowercased: key /subscribe/InputQuestionActivity, stored path
    // /subscribe/inputquestionactivity. The group is always subscribe, matching the first path
    // segment. The last two arguments, -1 and Int.MIN_VALUE, are the same in every entry. A null
    // parameter map means the route declares no typed extras.
    routes["/subscribe/InputQuestionActivity"] = RouteMeta.build(RouteType.ACTIVITY, InputQuestionActivity::class.java, "/subscribe/inputquestionactivity", "subscribe", null, -1, -2147483648)
    // A parameter map pairs an extra's name with an integer type code that the router reads for
    // that extra. Here the single extra, code, gets type 8, the same code that mediaId, searchKey
    // and channelCode use below.
    routes["/subscribe/JiaXiuMediaFragment"] = RouteMeta.build(RouteType.FRAGMENT, JiaXiuMediaFragment::class.java, "/subscribe/jiaxiumediafragment", "subscribe", mapOf("code" to 8), -1, -2147483648)
    routes["/subscribe/MCommentsActivity"] = RouteMeta.build(RouteType.ACTIVITY, MCommentsActivity::class.java, "/subscribe/mcommentsactivity", "subscribe", null, -1, -2147483648)
    routes["/subscribe/MCommentsDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, MCommentsDetailActivity::class.java, "/subscribe/mcommentsdetailactivity", "subscribe", null, -1, -2147483648)
    routes["/subscribe/MediaChooseActivity"] = RouteMeta.build(RouteType.ACTIVITY, MediaChooseActivity::class.java, "/subscribe/mediachooseactivity", "subscribe", null, -1, -2147483648)
    // The two extras carry different type codes, sourceType 3 and mediaId 8, so each is handled by
    // its own type; their order in the map has no effect.
    routes["/subscribe/MediaDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, MediaDetailActivity::class.java, "/subscribe/mediadetailactivity", "subscribe", mapOf("sourceType" to 3,"mediaId" to 8), -1, -2147483648)
    // The key says MediaLiveNewsListFragment but the destination is MediaLiveListFragment. Lookups
    // go only by the key, so callers must use this exact string.
    routes["/subscribe/MediaLiveNewsListFragment"] = RouteMeta.build(RouteType.FRAGMENT, MediaLiveListFragment::class.java, "/subscribe/medialivenewslistfragment", "subscribe", mapOf("searchKey" to 8,"mChannelCode" to 8), -1, -2147483648)
    routes["/subscribe/MediaShortVideoListActivity"] = RouteMeta.build(RouteType.ACTIVITY, MediaShortVideoListActivity::class.java, "/subscribe/mediashortvideolistactivity", "subscribe", null, -1, -2147483648)
    routes["/subscribe/MediaVerticalVideoActivity"] = RouteMeta.build(RouteType.ACTIVITY, MediaVerticalVideoActivity::class.java, "/subscribe/mediaverticalvideoactivity", "subscribe", null, -1, -2147483648)
    routes["/subscribe/MyPaiListActivity"] = RouteMeta.build(RouteType.ACTIVITY, MyPaiListActivity::class.java, "/subscribe/mypailistactivity", "subscribe", null, -1, -2147483648)
    // channel uses type code 10, as do bundle, live_media_bean and result further down.
    routes["/subscribe/PaiFragment"] = RouteMeta.build(RouteType.FRAGMENT, PaiFragment::class.java, "/subscribe/paifragment", "subscribe", mapOf("channel" to 10), -1, -2147483648)
    routes["/subscribe/PaiPreviewActivity"] = RouteMeta.build(RouteType.ACTIVITY, PaiPreviewActivity::class.java, "/subscribe/paipreviewactivity", "subscribe", mapOf("videoPath" to 8,"coverPath" to 8), -1, -2147483648)
    routes["/subscribe/PaiPublishActivity"] = RouteMeta.build(RouteType.ACTIVITY, PaiPublishActivity::class.java, "/subscribe/paipublishactivity", "subscribe", null, -1, -2147483648)
    routes["/subscribe/PaiSearchSearchActivity"] = RouteMeta.build(RouteType.ACTIVITY, PaiSearchSearchActivity::class.java, "/subscribe/paisearchsearchactivity", "subscribe", null, -1, -2147483648)
    routes["/subscribe/PrivateLettersDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, PrivateLettersDetailActivity::class.java, "/subscribe/privatelettersdetailactivity", "subscribe", null, -1, -2147483648)
    routes["/subscribe/QuestionDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, QuestionDetailActivity::class.java, "/subscribe/questiondetailactivity", "subscribe", null, -1, -2147483648)
    routes["/subscribe/ReplyQuestionActivity"] = RouteMeta.build(RouteType.ACTIVITY, ReplyQuestionActivity::class.java, "/subscribe/replyquestionactivity", "subscribe", null, -1, -2147483648)
    routes["/subscribe/SendAndReplyMsgActivity"] = RouteMeta.build(RouteType.ACTIVITY, SendAndReplyMsgActivity::class.java, "/subscribe/sendandreplymsgactivity", "subscribe", null, -1, -2147483648)
    routes["/subscribe/StyleCardMediaActivity"] = RouteMeta.build(RouteType.ACTIVITY, StyleCardMediaActivity::class.java, "/subscribe/stylecardmediaactivity", "subscribe", mapOf("styleCardId" to 8), -1, -2147483648)
    routes["/subscribe/SubsSearchActivity"] = RouteMeta.build(RouteType.ACTIVITY, SubsSearchActivity::class.java, "/subscribe/subssearchactivity", "subscribe", mapOf("code" to 8), -1, -2147483648)
    routes["/subscribe/XCLiveFragment"] = RouteMeta.build(RouteType.FRAGMENT, XCLiveFragment::class.java, "/subscribe/xclivefragment", "subscribe", null, -1, -2147483648)
    // The path contentDetailActivity resolves to MediaNewsDetailActivity. Callers depend only on
    // the path, so the destination class can change here without touching them.
    routes["/subscribe/contentDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, MediaNewsDetailActivity::class.java, "/subscribe/contentdetailactivity", "subscribe", null, -1, -2147483648)
    routes["/subscribe/fragment/GuiYangPlusFragment"] = RouteMeta.build(RouteType.FRAGMENT, GuiYangPlusFragment::class.java, "/subscribe/fragment/guiyangplusfragment", "subscribe", null, -1, -2147483648)
    // SubscribeNewsFragment is reachable under three paths: this one, SpecialListFragment and
    // SubscribeNewsFragment. Only this path declares the extras code (type 8) and type (type 3);
    // the other two declare none.
    routes["/subscribe/fragment/JiaXiuMediaNewsFragment"] = RouteMeta.build(RouteType.FRAGMENT, SubscribeNewsFragment::class.java, "/subscribe/fragment/jiaxiumedianewsfragment", "subscribe", mapOf("code" to 8,"type" to 3), -1, -2147483648)
    routes["/subscribe/fragment/MediaNewsDetailFragment"] = RouteMeta.build(RouteType.FRAGMENT, MediaNewsDetailFragment::class.java, "/subscribe/fragment/medianewsdetailfragment", "subscribe", null, -1, -2147483648)
    routes["/subscribe/fragment/MediaNewsListFragment"] = RouteMeta.build(RouteType.FRAGMENT, MediaNewsListFragment::class.java, "/subscribe/fragment/medianewslistfragment", "subscribe", null, -1, -2147483648)
    routes["/subscribe/fragment/PaiSearchFragment"] = RouteMeta.build(RouteType.FRAGMENT, PaiSearchFragment::class.java, "/subscribe/fragment/paisearchfragment", "subscribe", null, -1, -2147483648)
    routes["/subscribe/fragment/QueryQuestionByMediaFragment"] = RouteMeta.build(RouteType.FRAGMENT, QueryQuestionByMediaFragment::class.java, "/subscribe/fragment/queryquestionbymediafragment", "subscribe", null, -1, -2147483648)
    routes["/subscribe/fragment/RecommendListFragment"] = RouteMeta.build(RouteType.FRAGMENT, RecommendListFragment::class.java, "/subscribe/fragment/recommendlistfragment", "subscribe", null, -1, -2147483648)
    routes["/subscribe/fragment/ServicePrivateLettersFragment"] = RouteMeta.build(RouteType.FRAGMENT, ServicePrivateLettersFragment::class.java, "/subscribe/fragment/serviceprivatelettersfragment", "subscribe", null, -1, -2147483648)
    routes["/subscribe/fragment/SpecialListFragment"] = RouteMeta.build(RouteType.FRAGMENT, SubscribeNewsFragment::class.java, "/subscribe/fragment/speciallistfragment", "subscribe", null, -1, -2147483648)
    routes["/subscribe/fragment/SubcribeMeidaFragment"] = RouteMeta.build(RouteType.FRAGMENT, SubcribeMeidaFragment::class.java, "/subscribe/fragment/subcribemeidafragment", "subscribe", null, -1, -2147483648)
    routes["/subscribe/fragment/SubscribeListFragment"] = RouteMeta.build(RouteType.FRAGMENT, SubscribeListFragment::class.java, "/subscribe/fragment/subscribelistfragment", "subscribe", null, -1, -2147483648)
    routes["/subscribe/fragment/SubscribeNewsFragment"] = RouteMeta.build(RouteType.FRAGMENT, SubscribeNewsFragment::class.java, "/subscribe/fragment/subscribenewsfragment", "subscribe", null, -1, -2147483648)
    // Some keys start lowercase after the group, as here, and others start uppercase. Matching is
    // by the exact key string, so /subscribe/MediaFollowActivity would not find this entry.
    routes["/subscribe/mediaFollowActivity"] = RouteMeta.build(RouteType.ACTIVITY, MediaFollowActivity::class.java, "/subscribe/mediafollowactivity", "subscribe", null, -1, -2147483648)
    // channel is declared with code 10 and type with code 3, the same code that type has in
    // subscribeFragment and JiaXiuMediaNewsFragment.
    routes["/subscribe/mediaFragment"] = RouteMeta.build(RouteType.FRAGMENT, MediaFragment::class.java, "/subscribe/mediafragment", "subscribe", mapOf("channel" to 10,"type" to 3), -1, -2147483648)
    // This is the only PROVIDER entry: SubscribeServiceImp is registered as a service reached by
    // path rather than a screen to open, and it declares no extras.
    routes["/subscribe/mediaService"] = RouteMeta.build(RouteType.PROVIDER, SubscribeServiceImp::class.java, "/subscribe/mediaservice", "subscribe", null, -1, -2147483648)
    // The path shortVideoActivity leads to ShortVideoCommitActivity, and its single extra, bundle,
    // uses type code 10.
    routes["/subscribe/shortVideoActivity"] = RouteMeta.build(RouteType.ACTIVITY, ShortVideoCommitActivity::class.java, "/subscribe/shortvideoactivity", "subscribe", mapOf("bundle" to 10), -1, -2147483648)
    routes["/subscribe/subscribeFragment"] = RouteMeta.build(RouteType.FRAGMENT, SubscribeFragment::class.java, "/subscribe/subscribefragment", "subscribe", mapOf("type" to 3), -1, -2147483648)
    routes["/subscribe/subscribeMoreActivity"] = RouteMeta.build(RouteType.ACTIVITY, SubscribeMoreActivity::class.java, "/subscribe/subscribemoreactivity", "subscribe", mapOf("channelCode" to 8), -1, -2147483648)
    routes["/subscribe/subscribeSearchFragment"] = RouteMeta.build(RouteType.FRAGMENT, SubscribeSearchFragment::class.java, "/subscribe/subscribesearchfragment", "subscribe", mapOf("searchKey" to 8), -1, -2147483648)
    // The two extras carry different codes, live_media_bean 10 and cId 8.
    routes["/subscribe/videoDetailActivity"] = RouteMeta.build(RouteType.ACTIVITY, MediaVideoDetailActivity::class.java, "/subscribe/videodetailactivity", "subscribe", mapOf("live_media_bean" to 10,"cId" to 8), -1, -2147483648)
    // To add a route, add one line of the same shape with a unique key, because a repeated key
    // silently replaces the earlier entry in the map.
    routes["/subscribe/webDetailRecommendList"] = RouteMeta.build(RouteType.ACTIVITY, NewsRecommendListActivity::class.java, "/subscribe/webdetailrecommendlist", "subscribe", mapOf("result" to 10,"contentId" to 8), -1, -2147483648)
  }
}
