/*
 * Fills a map supplied by the caller with route metadata for twenty destinations under the
 * "/topics/" prefix: thirteen activities and seven fragments. The single method, loadInto, writes
 * one entry per destination. Each entry is keyed by a mixed-case path and holds a RouteMeta built
 * from the destination class, a lowercase copy of that path and the group name "topics". No state
 * is kept between calls, so calling it again on the same map rewrites the same twenty keys with
 * fresh RouteMeta objects.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup

import net.dravator.topics.activity.CreateDynamicsActivity
import net.dravator.topics.activity.MediaPreviewActivity
import net.dravator.topics.activity.MoreTopicActivity
import net.dravator.topics.activity.MyAttentionActivity
import net.dravator.topics.activity.MyReleaseActivity
import net.dravator.topics.activity.PlateDetailActivity
import net.dravator.topics.activity.PostCommentActivity
import net.dravator.topics.activity.PostDetailActivity
import net.dravator.topics.activity.ReleaseActivity
import net.dravator.topics.activity.ScPostDetailActivity
import net.dravator.topics.activity.TopicDetailActivity
import net.dravator.topics.activity.TopicSecondActivity
import net.dravator.topics.activity.UserPageActivity
import net.dravator.topics.fragment.FollowFragment
import net.dravator.topics.fragment.InteractionTopicFragment
import net.dravator.topics.fragment.InteractionTopicStyle2Fragment
import net.dravator.topics.fragment.QuestionAskFragment
import net.dravator.topics.fragment.SideFragment
import net.dravator.topics.fragment.UserPostListFragment
import net.dravator.topics.fragment.UserQuestionFragment

/**
 * Registers the route metadata of the "topics" group.
 */
class `ARouter$$Group$$topics` : IRouteGroup {
    /**
     * Changes the given map in place and returns nothing; a key that is already present with the
     * same text is overwritten, and all other keys are left untouched.
     */
    override fun loadInto(
        map: MutableMap<String, RouteMeta>?
    ) {
        // A null map is accepted and treated as nothing to fill, so the method returns before any
        // RouteMeta is built.
        if (map == null) {
            return
        }
        // The key keeps the class name's casing, while the path stored inside the RouteMeta is
        // lowercased: for example, key "/topics/CreateDynamicsActivity" and path
        // "/topics/createdynamicsactivity". A lookup in this map must use the exact key text. The
        // last three arguments (null, -1, Int.MIN_VALUE) are the same in every entry of this file.
        map["/topics/CreateDynamicsActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            CreateDynamicsActivity::class.java,
            "/topics/createdynamicsactivity",
            "topics",
            null,
            -1,
            Int.MIN_VALUE
        )
        // This is the first entry typed RouteType.FRAGMENT; apart from the class and path, the
        // type is the only argument that sets the fragment entries apart from the activity
        // entries.
        map["/topics/FollowFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            FollowFragment::class.java,
            "/topics/followfragment",
            "topics",
            null,
            -1,
            Int.MIN_VALUE
        )
        map["/topics/InteractionTopicFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            InteractionTopicFragment::class.java,
            "/topics/interactiontopicfragment",
            "topics",
            null,
            -1,
            Int.MIN_VALUE
        )
        // Keys are the full class names, so InteractionTopicStyle2Fragment gets its own entry and
        // does not replace InteractionTopicFragment's entry above.
        map["/topics/InteractionTopicStyle2Fragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            InteractionTopicStyle2Fragment::class.java,
            "/topics/interactiontopicstyle2fragment",
            "topics",
            null,
            -1,
            Int.MIN_VALUE
        )
        map["/topics/MediaPreviewActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            MediaPreviewActivity::class.java,
            "/topics/mediapreviewactivity",
            "topics",
            null,
            -1,
            Int.MIN_VALUE
        )
        map["/topics/MoreTopicActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            MoreTopicActivity::class.java,
            "/topics/moretopicactivity",
            "topics",
            null,
            -1,
            Int.MIN_VALUE
        )
        map["/topics/MyAttentionActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            MyAttentionActivity::class.java,
            "/topics/myattentionactivity",
            "topics",
            null,
            -1,
            Int.MIN_VALUE
        )
        // MyReleaseActivity and ReleaseActivity further down are separate keys and separate
        // classes; renaming either class means changing both its key and its lowercase path
        // together.
        map["/topics/MyReleaseActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            MyReleaseActivity::class.java,
            "/topics/myreleaseactivity",
            "topics",
            null,
            -1,
            Int.MIN_VALUE
        )
        map["/topics/PlateDetailActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            PlateDetailActivity::class.java,
            "/topics/platedetailactivity",
            "topics",
            null,
            -1,
            Int.MIN_VALUE
        )
        map["/topics/PostCommentActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            PostCommentActivity::class.java,
            "/topics/postcommentactivity",
            "topics",
            null,
            -1,
            Int.MIN_VALUE
        )
        // The key "/topics/PostDetailActivity" and the key "/topics/ScPostDetailActivity" below
        // differ only in their prefix, so each maps to its own class.
        map["/topics/PostDetailActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            PostDetailActivity::class.java,
            "/topics/postdetailactivity",
            "topics",
            null,
            -1,
            Int.MIN_VALUE
        )
        map["/topics/QuestionAskFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            QuestionAskFragment::class.java,
            "/topics/questionaskfragment",
            "topics",
            null,
            -1,
            Int.MIN_VALUE
        )
        // Paths must start with "/topics/" to match the "topics" group string passed as the fourth
        // argument; an entry added here with a different prefix would still land in this map.
        map["/topics/ReleaseActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            ReleaseActivity::class.java,
            "/topics/releaseactivity",
            "topics",
            null,
            -1,
            Int.MIN_VALUE
        )
        map["/topics/ScPostDetailActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            ScPostDetailActivity::class.java,
            "/topics/scpostdetailactivity",
            "topics",
            null,
            -1,
            Int.MIN_VALUE
        )
        map["/topics/SideFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            SideFragment::class.java,
            "/topics/sidefragment",
            "topics",
            null,
            -1,
            Int.MIN_VALUE
        )
        map["/topics/TopicDetailActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            TopicDetailActivity::class.java,
            "/topics/topicdetailactivity",
            "topics",
            null,
            -1,
            Int.MIN_VALUE
        )
        map["/topics/TopicSecondActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            TopicSecondActivity::class.java,
            "/topics/topicsecondactivity",
            "topics",
            null,
            -1,
            Int.MIN_VALUE
        )
        map["/topics/UserPageActivity"] = RouteMeta.build(
            RouteType.ACTIVITY,
            UserPageActivity::class.java,
            "/topics/userpageactivity",
            "topics",
            null,
            -1,
            Int.MIN_VALUE
        )
        map["/topics/UserPostListFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            UserPostListFragment::class.java,
            "/topics/userpostlistfragment",
            "topics",
            null,
            -1,
            Int.MIN_VALUE
        )
        // This is the last entry; afterwards the map holds these twenty keys plus any unrelated
        // keys it held before the call.
        map["/topics/UserQuestionFragment"] = RouteMeta.build(
            RouteType.FRAGMENT,
            UserQuestionFragment::class.java,
            "/topics/userquestionfragment",
            "topics",
            null,
            -1,
            Int.MIN_VALUE
        )
    }
}
