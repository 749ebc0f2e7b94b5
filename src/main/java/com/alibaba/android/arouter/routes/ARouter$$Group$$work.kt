/*
 * Fills the route table for the "work" group of the ARouter library with 33 activity entries, each
 * keyed by the path a caller navigates to. The router hands loadInto its map, and each put adds
 * one RouteMeta that pairs an activity class with its path, its group and any declared extras. The
 * class keeps no state of its own, so calling loadInto twice writes the same entries again. Every
 * key here is distinct, so no entry overwrites another within one call. Adding a screen to this
 * group means adding one more put with a path under "/work/" and group "work".
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.dravator.rmcb.work.activity.AudioPlayActivity
import com.dravator.rmcb.work.activity.AudioRecordActivity
import com.dravator.rmcb.work.activity.CancelDraftActivity
import com.dravator.rmcb.work.activity.CentralManuscriptLibraryActivity
import com.dravator.rmcb.work.activity.ChannelSelectActivity
import com.dravator.rmcb.work.activity.CheckerSelectActivity
import com.dravator.rmcb.work.activity.ChooseSignChannelActivity
import com.dravator.rmcb.work.activity.CloudEditorActivity
import com.dravator.rmcb.work.activity.CloudManuscriptLibraryActivity
import com.dravator.rmcb.work.activity.CreateAtlasActivity
import com.dravator.rmcb.work.activity.CreateAudioActivity
import com.dravator.rmcb.work.activity.CreateManuscriptActivity
import com.dravator.rmcb.work.activity.CreateVideoActivity
import com.dravator.rmcb.work.activity.DepartmentSelectActivity
import com.dravator.rmcb.work.activity.DraftsActivity
import com.dravator.rmcb.work.activity.FastChannelSelectActivity
import com.dravator.rmcb.work.activity.FastManuscriptDetailActivity
import com.dravator.rmcb.work.activity.FastManuscriptInfoActivity
import com.dravator.rmcb.work.activity.FastPassOnActivity
import com.dravator.rmcb.work.activity.FastReviewerSelectActivity
import com.dravator.rmcb.work.activity.FilePickActivity
import com.dravator.rmcb.work.activity.LesseeSelectActivity
import com.dravator.rmcb.work.activity.ManuscriptDetailActivity
import com.dravator.rmcb.work.activity.ManuscriptInfoActivity
import com.dravator.rmcb.work.activity.ManuscriptReviewActivity
import com.dravator.rmcb.work.activity.MyManuscriptActivity
import com.dravator.rmcb.work.activity.PendingManuscriptLibraryActivity
import com.dravator.rmcb.work.activity.PendingReviewActivity
import com.dravator.rmcb.work.activity.PicturesDetailsActivity
import com.dravator.rmcb.work.activity.VideoSingleActivity
import com.dravator.rmcb.work.activity.operation.FinalReviewActivity
import com.dravator.rmcb.work.activity.operation.PassOnActivity
import com.dravator.rmcb.work.activity.operation.TransferReviewActivity

/**
 * Has no fields or constructor arguments, so the router can create it with no setup, and any
 * instance behaves the same as any other.
 */
class `ARouter$$Group$$work` : IRouteGroup {
  /**
   * Writes straight into the caller's map rather than returning a new one. Entries already in
   * atlas under other paths stay, and an existing entry under one of these keys is replaced.
   */
  override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
    // A null map leaves nowhere to write, so the method returns quietly and registers nothing
    // instead of failing.
    if (atlas == null) {
      return
    }
    // The map key keeps mixed case, while the path stored in the RouteMeta is all lower case.
    // String keys compare case by case, so a caller must use "/work/AudioPlayActivity" exactly.
    // The extras map declares three keys, each tagged with the same type code 8, so all three
    // share one kind. The trailing -1 and Int.MIN_VALUE are repeated unchanged on all 33 entries.
    atlas.put("/work/AudioPlayActivity", RouteMeta.build(RouteType.ACTIVITY, AudioPlayActivity::class.java, "/work/audioplayactivity", "work", mapOf("audioUrl" to 8, "coverImg" to 8, "audioName" to 8), -1, Int.MIN_VALUE))
    // Passes null for the extras map, as every entry does except the audio-play and pictures
    // routes, so no typed parameters are declared for this screen. Like the routes on either side
    // of it and the video route at the end, this path sits directly under "/work/" rather than
    // "/work/activity/".
    atlas.put("/work/FilePickActivity", RouteMeta.build(RouteType.ACTIVITY, FilePickActivity::class.java, "/work/filepickactivity", "work", null, -1, Int.MIN_VALUE))
    // The single extra "item_data" carries type code 10, unlike the 8 on the audio-play keys, so
    // it is declared as a different kind of value.
    atlas.put("/work/PicturesDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, PicturesDetailsActivity::class.java, "/work/picturesdetailsactivity", "work", mapOf("item_data" to 10), -1, Int.MIN_VALUE))
    // From here through TransferReviewActivity, each path is "/work/activity/" followed by the
    // class's simple name, and the stored path is the same string lowercased. All 33 entries run
    // in ascending character order of their keys. Upper-case letters sort before lower-case ones,
    // which is why the three "/work/X" routes come first and "/work/videoSingleDetail" comes last.
    atlas.put("/work/activity/AudioRecordActivity", RouteMeta.build(RouteType.ACTIVITY, AudioRecordActivity::class.java, "/work/activity/audiorecordactivity", "work", null, -1, Int.MIN_VALUE))
    atlas.put("/work/activity/CancelDraftActivity", RouteMeta.build(RouteType.ACTIVITY, CancelDraftActivity::class.java, "/work/activity/canceldraftactivity", "work", null, -1, Int.MIN_VALUE))
    atlas.put("/work/activity/CentralManuscriptLibraryActivity", RouteMeta.build(RouteType.ACTIVITY, CentralManuscriptLibraryActivity::class.java, "/work/activity/centralmanuscriptlibraryactivity", "work", null, -1, Int.MIN_VALUE))
    atlas.put("/work/activity/ChannelSelectActivity", RouteMeta.build(RouteType.ACTIVITY, ChannelSelectActivity::class.java, "/work/activity/channelselectactivity", "work", null, -1, Int.MIN_VALUE))
    atlas.put("/work/activity/CheckerSelectActivity", RouteMeta.build(RouteType.ACTIVITY, CheckerSelectActivity::class.java, "/work/activity/checkerselectactivity", "work", null, -1, Int.MIN_VALUE))
    atlas.put("/work/activity/ChooseSignChannelActivity", RouteMeta.build(RouteType.ACTIVITY, ChooseSignChannelActivity::class.java, "/work/activity/choosesignchannelactivity", "work", null, -1, Int.MIN_VALUE))
    atlas.put("/work/activity/CloudEditorActivity", RouteMeta.build(RouteType.ACTIVITY, CloudEditorActivity::class.java, "/work/activity/cloudeditoractivity", "work", null, -1, Int.MIN_VALUE))
    atlas.put("/work/activity/CloudManuscriptLibraryActivity", RouteMeta.build(RouteType.ACTIVITY, CloudManuscriptLibraryActivity::class.java, "/work/activity/cloudmanuscriptlibraryactivity", "work", null, -1, Int.MIN_VALUE))
    atlas.put("/work/activity/CreateAtlasActivity", RouteMeta.build(RouteType.ACTIVITY, CreateAtlasActivity::class.java, "/work/activity/createatlasactivity", "work", null, -1, Int.MIN_VALUE))
    atlas.put("/work/activity/CreateAudioActivity", RouteMeta.build(RouteType.ACTIVITY, CreateAudioActivity::class.java, "/work/activity/createaudioactivity", "work", null, -1, Int.MIN_VALUE))
    atlas.put("/work/activity/CreateManuscriptActivity", RouteMeta.build(RouteType.ACTIVITY, CreateManuscriptActivity::class.java, "/work/activity/createmanuscriptactivity", "work", null, -1, Int.MIN_VALUE))
    atlas.put("/work/activity/CreateVideoActivity", RouteMeta.build(RouteType.ACTIVITY, CreateVideoActivity::class.java, "/work/activity/createvideoactivity", "work", null, -1, Int.MIN_VALUE))
    atlas.put("/work/activity/DepartmentSelectActivity", RouteMeta.build(RouteType.ACTIVITY, DepartmentSelectActivity::class.java, "/work/activity/departmentselectactivity", "work", null, -1, Int.MIN_VALUE))
    atlas.put("/work/activity/DraftsActivity", RouteMeta.build(RouteType.ACTIVITY, DraftsActivity::class.java, "/work/activity/draftsactivity", "work", null, -1, Int.MIN_VALUE))
    atlas.put("/work/activity/FastChannelSelectActivity", RouteMeta.build(RouteType.ACTIVITY, FastChannelSelectActivity::class.java, "/work/activity/fastchannelselectactivity", "work", null, -1, Int.MIN_VALUE))
    atlas.put("/work/activity/FastManuscriptDetailActivity", RouteMeta.build(RouteType.ACTIVITY, FastManuscriptDetailActivity::class.java, "/work/activity/fastmanuscriptdetailactivity", "work", null, -1, Int.MIN_VALUE))
    atlas.put("/work/activity/FastManuscriptInfoActivity", RouteMeta.build(RouteType.ACTIVITY, FastManuscriptInfoActivity::class.java, "/work/activity/fastmanuscriptinfoactivity", "work", null, -1, Int.MIN_VALUE))
    atlas.put("/work/activity/FastPassOnActivity", RouteMeta.build(RouteType.ACTIVITY, FastPassOnActivity::class.java, "/work/activity/fastpassonactivity", "work", null, -1, Int.MIN_VALUE))
    atlas.put("/work/activity/FastReviewerSelectActivity", RouteMeta.build(RouteType.ACTIVITY, FastReviewerSelectActivity::class.java, "/work/activity/fastreviewerselectactivity", "work", null, -1, Int.MIN_VALUE))
    // FinalReviewActivity comes from the operation subpackage, yet it is registered under
    // "/work/activity/" like the rest, so the route path does not follow the class's package. The
    // same holds for PassOnActivity and TransferReviewActivity.
    atlas.put("/work/activity/FinalReviewActivity", RouteMeta.build(RouteType.ACTIVITY, FinalReviewActivity::class.java, "/work/activity/finalreviewactivity", "work", null, -1, Int.MIN_VALUE))
    atlas.put("/work/activity/LesseeSelectActivity", RouteMeta.build(RouteType.ACTIVITY, LesseeSelectActivity::class.java, "/work/activity/lesseeselectactivity", "work", null, -1, Int.MIN_VALUE))
    atlas.put("/work/activity/ManuscriptDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ManuscriptDetailActivity::class.java, "/work/activity/manuscriptdetailactivity", "work", null, -1, Int.MIN_VALUE))
    atlas.put("/work/activity/ManuscriptInfoActivity", RouteMeta.build(RouteType.ACTIVITY, ManuscriptInfoActivity::class.java, "/work/activity/manuscriptinfoactivity", "work", null, -1, Int.MIN_VALUE))
    atlas.put("/work/activity/ManuscriptReviewActivity", RouteMeta.build(RouteType.ACTIVITY, ManuscriptReviewActivity::class.java, "/work/activity/manuscriptreviewactivity", "work", null, -1, Int.MIN_VALUE))
    atlas.put("/work/activity/MyManuscriptActivity", RouteMeta.build(RouteType.ACTIVITY, MyManuscriptActivity::class.java, "/work/activity/mymanuscriptactivity", "work", null, -1, Int.MIN_VALUE))
    atlas.put("/work/activity/PassOnActivity", RouteMeta.build(RouteType.ACTIVITY, PassOnActivity::class.java, "/work/activity/passonactivity", "work", null, -1, Int.MIN_VALUE))
    atlas.put("/work/activity/PendingManuscriptLibraryActivity", RouteMeta.build(RouteType.ACTIVITY, PendingManuscriptLibraryActivity::class.java, "/work/activity/pendingmanuscriptlibraryactivity", "work", null, -1, Int.MIN_VALUE))
    atlas.put("/work/activity/PendingReviewActivity", RouteMeta.build(RouteType.ACTIVITY, PendingReviewActivity::class.java, "/work/activity/pendingreviewactivity", "work", null, -1, Int.MIN_VALUE))
    atlas.put("/work/activity/TransferReviewActivity", RouteMeta.build(RouteType.ACTIVITY, TransferReviewActivity::class.java, "/work/activity/transferreviewactivity", "work", null, -1, Int.MIN_VALUE))
    // This is the only path not named after its class. VideoSingleActivity is reached through
    // "/work/videoSingleDetail", with stored path "/work/videosingledetail", so renaming the class
    // leaves this key unchanged.
    atlas.put("/work/videoSingleDetail", RouteMeta.build(RouteType.ACTIVITY, VideoSingleActivity::class.java, "/work/videosingledetail", "work", null, -1, Int.MIN_VALUE))
  }
}
