/*
 * Shows one video article with its player, header, reporters, related list and paged comments.
 * initData runs the route injection, builds the related and comment adapters and reads the passed
 * NewsItemBean; when that item is free and has a play URL, the player starts before the detail
 * request returns. handleNewsDetailResult then fills the page, sets up the player unless the
 * preview already did, and starts the real comment and related-content loads. Presenter callbacks
 * for collect, praise, follow and comments update articleDetail and the bottom bar and post
 * EventBus events, while pageNum is shared by loadComments and handleNormalComments. The lifecycle
 * hooks pause, resume and release the shared AudioPlayerManager player, but only when its play tag
 * is this class's simple name.
 */
package com.dravator.basic.news.detail

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.OnClick

import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.widget.CustomerScrollView
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.CoreApplication
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.utils.AppNavigator
import com.dravator.basic.core.utils.ImageLoadHelper
import com.dravator.basic.core.utils.ListDividers
import com.dravator.basic.core.utils.NewsPropertiesUtils
import com.dravator.basic.core.utils.PageInfoUtils
import com.dravator.basic.core.utils.PermissionUtils
import com.dravator.basic.core.utils.ShareUtils
import com.dravator.basic.core.widget.BottomBar
import com.dravator.basic.core.widget.CommentDialog
import com.dravator.basic.core.widget.FolderTextView
import com.dravator.basic.core.widget.FollowButton
import com.dravator.basic.core.widget.media.FloatPlayerView
import com.dravator.basic.core.widget.media.XYVideoPlayer
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.db.AppDataBase
import com.dravator.basic.dao.logic.news.AddCollectLogic
import com.dravator.basic.dao.logic.news.AddCommentLogic
import com.dravator.basic.dao.logic.news.CancelCollectLogic
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic
import com.dravator.basic.dao.logic.news.RequestCommentListLogic
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic
import com.dravator.basic.dao.logic.uar.GetRelatedRecomListLogic
import com.dravator.basic.dao.model.events.AddCollectionEvent
import com.dravator.basic.dao.model.events.AddCountEvent
import com.dravator.basic.dao.model.events.AddIntegralEvent
import com.dravator.basic.dao.model.events.CancelCollectionEvent
import com.dravator.basic.dao.model.events.MediaFollowEvent
import com.dravator.basic.dao.model.events.StateEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.params.news.AddCollectParams
import com.dravator.basic.dao.model.params.news.AddCommentParams
import com.dravator.basic.dao.model.params.news.CancelCollectParams
import com.dravator.basic.dao.model.params.news.GetFirstCommentListParams
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams
import com.dravator.basic.dao.model.params.news.NewsDetailParams
import com.dravator.basic.dao.model.params.news.NormalCommentPraiseParams
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.response.advert.AdvertBean
import com.dravator.basic.dao.model.response.news.ArticleDetailResult
import com.dravator.basic.dao.model.response.news.CommentActionBean
import com.dravator.basic.dao.model.response.news.CommentBean
import com.dravator.basic.dao.model.response.news.CommentListResult
import com.dravator.basic.dao.model.response.news.NewsArticleBean
import com.dravator.basic.dao.model.response.news.NewsCollectBean
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsDetailResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.NewsPraiseBean
import com.dravator.basic.dao.model.response.news.ReporterArrBean
import com.dravator.basic.dao.presenter.news.NewsDetailPresenter
import com.dravator.basic.dao.wrapper.news.DetailWrapper
import com.dravator.basic.news.R
import com.dravator.basic.news.R2
import com.dravator.basic.news.widget.DetailAvertView
import com.dravator.module_uar.bean.param.GetRelatedRecomListParams
import com.dravator.module_uar.bean.param.PageInfoBean

import com.scwang.smart.refresh.layout.api.RefreshLayout

import click.guard.AppContext
import click.guard.DensityUtil2
import click.guard.HtmlTextUtils
import click.guard.ImageLoader
import click.guard.ToastUtils2

import decoration.CommentDividerDecoration

import comment.CommentPresenter

import decoration.HorizontalItemDecoration

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import advert.AdvertManager
import advert.DateUtils2
import advert.DeviceId
import advert.EditionChecks
import advert.IntegralHelper

import app.common.AppConstants

import app.news.adapter.BaseNewsAdapter
import app.news.adapter.CommentAdapter2
import app.news.adapter.NewsListAdapter
import app.news.adapter.ReporterAdapter
import app.news.adapter.ReporterTextAdapter

import auth.UserSession

import router.RouterHelper

import statistics.StatisticsManager

import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecoration

import com.yhao.floatwindow.FloatWindow

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

import com.chad.library.adapter.base.listener.OnItemClickListener

import event.CommentPraiseEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import audioplayer.AudioPlayerManager

import org.greenrobot.eventbus.ThreadMode

import java.util.Arrays

/**
 * Registered under the route "/news/videoDetail". It serves as DetailWrapper.View for article
 * requests and as the CommentPresenter view, praise callback and reply callback for comments; the
 * presenter, pageNum and pageSize used below come from BaseActivity.
 */
@Route(path = "/news/videoDetail")
class VideoDetailActivity : BaseActivity<NewsDetailPresenter>(), DetailWrapper.View,
    CommentPresenter.CommentView2, CommentPresenter.CommentPraiseCallback, CommentPresenter.CommentReplyCallback{

    @JvmField
    @BindView(R2.id.scrollView)
    var scrollView: CustomerScrollView? = null
    @JvmField
    @BindView(R2.id.emptyView)
    var emptyView: EmptyLayout? = null
    @JvmField
    @BindView(R2.id.videoPlayer)
    var videoPlayer: XYVideoPlayer? = null

    @JvmField
    @BindView(R2.id.tv_title)
    var tvTitle: TextView? = null

    /**
     * Made visible only when the article's mediaInfoApiVo has mediaContent equal to "1"; in that
     * case it replaces the separate time line.
     */
    @JvmField
    @BindView(R2.id.ll_subscribe_info)
    var ll_subscribe_info: LinearLayout? = null

    @JvmField
    @BindView(R2.id.iv_subscribe_logo)
    var iv_subscribe_logo: ImageView? = null

    @JvmField
    @BindView(R2.id.tv_subscribe_name)
    var tv_subscribe_name: TextView? = null

    @JvmField
    @BindView(R2.id.tv_subscribe_sign)
    var tv_subscribe_sign: TextView? = null

    /**
     * Hidden when the user session already contains this media id; otherwise it mirrors
     * mediaInfoApiVo.isSubScribe.
     */
    @JvmField
    @BindView(R2.id.follow_btn)
    var follow_btn: FollowButton? = null

    @JvmField
    @BindView(R2.id.tv_time)
    var tvTime: TextView? = null

    /**
     * Shown only when one comma-separated token of the article's tally exactly equals the
     * R.string.original text.
     */
    @JvmField
    @BindView(R2.id.tv_original_tag)
    var tvOriginalTag: TextView? = null

    /**
     * Hidden when the article has no reporters; it holds either mRewardRecycler or rvReporters,
     * chosen by the theme's reporterCardStyle.
     */
    @JvmField
    @BindView(R2.id.rlReportersContainer)
    var rlReportersContainer: RelativeLayout? = null

    @JvmField
    @BindView(R2.id.rv_reporters)
    var rvReporters: RecyclerView? = null

    @JvmField
    @BindView(R2.id.mRewardRecycler)
    var mRewardRecycler: RecyclerView? = null

    @JvmField
    @BindView(R2.id.tv_desc)
    var tvDesc: FolderTextView? = null
    @JvmField
    @BindView(R2.id.tvAuthor)
    var tvAuthor: TextView? = null
    /**
     * Holds the related-content list, which is filled either from the detail's relateNews or from
     * a separate recommendation request.
     */
    @JvmField
    @BindView(R2.id.recyclerviewAbout)
    var recyclerviewAbout: LRecyclerView? = null
    /**
     * Drives comment paging; refresh is switched off in initRefreshLayout, so only load-more
     * gestures reach loadComments.
     */
    @JvmField
    @BindView(R2.id.mRefreshLayout)
    var mRefreshLayout: SmartRefreshLayout? = null
    @JvmField
    @BindView(R2.id.recyclerViewComment)
    var recyclerViewComment: LRecyclerView? = null
    @JvmField
    @BindView(R2.id.mBottomBar)
    var mBottomBar: BottomBar? = null
    @JvmField
    @BindView(R2.id.viewAdvert)
    var viewAdvert: DetailAvertView? = null
    @JvmField
    @BindView(R2.id.noComment)
    var noComment: TextView? = null

    /**
     * Hidden only when comments are closed (isComment == 0) and the article is shielded (isShield
     * == 1).
     */
    @JvmField
    @BindView(R2.id.llCommentContainer)
    var llCommentContainer: LinearLayout? = null

    @JvmField
    @BindView(R2.id.tvRelatedContent)
    var tvRelatedContent: LinearLayout? = null

    /**
     * The share button; it is hidden for paid articles (payAmount > 0.0).
     */
    @JvmField
    @BindView(R2.id.iv_audio_detail_share)
    var iv_audio_detail_share: ImageView? = null

    @JvmField
    @BindView(R2.id.left_btn)
    var left_btn: ImageButton? = null

    /**
     * Made visible and played each time a praise is added, before the server answers.
     */
    @JvmField
    @BindView(R2.id.lottieAnimationView)
    var lottieAnimationView: LottieAnimationView? = null

    /**
     * 相关内容适配器
     */
    var relatedAdapter: NewsListAdapter? = null
    /**
     * Assigned in initAboutList, so it and aboutWrapperAdapter must not be read before initData
     * runs.
     */
    lateinit var listDivider: DividerDecoration
    lateinit var aboutWrapperAdapter: LRecyclerViewAdapter
    /**
     * Local comment count: it starts from the detail's commentCount, grows by one for each own
     * top-level or reply comment, and is overwritten by the count returned from the comments
     * screen.
     */
    var commentTotal = 0
    /**
     * Assigned only in the horizontal card branch of bindReporters; the flexbox branch uses a
     * local ReporterTextAdapter instead.
     */
    lateinit var reporterAdapter: ReporterAdapter
    /**
     * Created in initCommentList; the many !! uses below assume initData has already run.
     */
    var commentAdapter: CommentAdapter2<CommentBean>? = null
    /**
     * Destroyed and set to null in onDestroy; every comment request and post goes through it.
     */
    var commentPresenter: CommentPresenter? = null
    var commentWrapperAdapter: LRecyclerViewAdapter? = null
    /**
     * Null until the first detail result arrives, so the user-action handlers either return early
     * when it is null or dereference it with !!.
     */
    var articleDetail: ArticleDetailResult? = null
    /**
     * Read from the "newsItemBean" extra; when present, its id and contentType override the
     * injected ones.
     */
    var newsItem: NewsItemBean? = null
    /**
     * Built once from contentId in initRequestParams, which is called from parseIntentArgs.
     */
    lateinit var collectParams: AddCollectParams
    lateinit var cancelCollectParams: CancelCollectParams
    var praiseParams: NewsAddPraiseParams? = null
    /**
     * Set in onPause whenever any player is playing, but the pause and resume steps act only when
     * that player's tag is videoTag.
     */
    var resumeAfterPause = false  // 暂停前是否正在播放
    /**
     * Set on the first onStartPrepared so that IntegralHelper.addVideoIntegral runs once per
     * activity instance; nothing shown resets it.
     */
    var videoStarted = false

    /**
     * Filled by the generated injector from the "contentId" extra, then replaced by newsItem's id
     * when a list item was passed.
     */
    @JvmField
    @Autowired
    var contentId: String? = null

    @JvmField
    @Autowired
    var contentType: Int = 0

    /**
     * Leaves the container alone when the view or articleDetail is null. Examples: isComment 0
     * with isShield 1 gives GONE, while isComment 0 with isShield 0 gives VISIBLE.
     */
    private fun updateCommentVisibility() {
        llCommentContainer?.let { container ->
            articleDetail?.let { detail ->
                val visible = !(detail.isComment == 0 && detail.isShield == 1)
                // loadComments applies the same rule inline for its no-request path.
                container.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Retry from the error layout: it restarts comments at page 1 and requests both the detail and
     * the comments again.
     */
    private fun onEmptyLayoutClick(view: View?) {
        pageNum = 1
        requestDetail()
    }

    private fun onRelatedItemClick(position: Int, itemBean: Any?, view: View?) {
        // The cast assumes every row of the related adapter is a NewsItemBean.
        val bean = itemBean as NewsItemBean
        // The current page info is attached so that the opened screen can report which page it
        // came from.
        bean.pageInfoBean = buildPageInfo()
        AppNavigator.openNewsItem(context,  bean)
    }

    /**
     * Dispatches on the id of the clicked child view. The action icon opens a reply dialog, the
     * nested child list opens the comment detail screen, and the praise label toggles the
     * comment's praise.
     */
    private fun onCommentItemChildClick(adapter: BaseNewsAdapter<*, *>?, view: View, position: Int) {
        val commentBean = commentAdapter!!.dataList[position]
        if (R.id.iv_comment_action == view.id) {
            // For a reply to a top-level comment, that comment's id is both the reply target and
            // the first-level comment id.
            showCommentDialog(commentBean.username, commentBean.id, commentBean.id)

        } else if (R.id.rlv_child_comment == view.id) {
            val commentActionBean = CommentActionBean()
            commentActionBean.position = position
            commentActionBean.articleDetailResult = articleDetail
            // Requires the detail to be loaded; the comment detail screen receives the article's
            // server count, not the local commentTotal.
            commentActionBean.commentTotal = articleDetail!!.commentCount
            commentActionBean.commentBean = commentBean
            AppNavigator.openCommentDetail(commentActionBean, activity, buildPageInfo())
        } else if (R.id.tv_comment_praise == view.id) {
            val normalCommentPraiseParams = NormalCommentPraiseParams()
            normalCommentPraiseParams.commentId = commentBean.id
            // An isPraise of 0 means not yet praised, so the call adds a praise; any other value
            // cancels it.
            commentPresenter!!.praiseComment(commentBean.isPraise == 0, normalCommentPraiseParams)
        }
    }

    /**
     * Pull refresh is disabled, so in practice only onLoadMore fires. It loads the page pageNum
     * currently points to.
     */
    fun initRefreshLayout() {
        mRefreshLayout!!.setEnableRefresh(false)
        mRefreshLayout!!.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(@NonNull refreshlayout: RefreshLayout) {
                loadComments()
            }

            override fun onRefresh(@NonNull refreshlayout: RefreshLayout) {
                pageNum = 1
                loadComments()
            }
        })
    }

    override fun getStatusBarColor(): String {
        return "#000000"
    }

    override fun getContentView(): Int {
        return R.layout.activity_video_detail
    }


    override fun isEventBus(): Boolean {
        return true
    }

    /**
     * Runs on the main thread for follow changes made elsewhere, but only for this article's
     * media.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun MediaFollowHandle(mediaFollowEvent: MediaFollowEvent) {
        if (articleDetail?.mediaInfoApiVo != null && TextUtils.equals(
                articleDetail!!.mediaInfoApiVo.mediaId,
                mediaFollowEvent.mediaId
            )
        ) {
            // Applied only when another screen is on top, because on this screen handleFollowMedia
            // and handleDelMedia already update the button.
            if (!isTopActivity) {
                // Reads the follow table synchronously: a found row means followed (1), none means
                // not followed (0).
                val followDao = AppDataBase.getInstance(context).followDao()
                val followBean = followDao.findByMediaId(mediaFollowEvent.mediaId)
                articleDetail!!.mediaInfoApiVo.isSubScribe = if (followBean != null) 1 else 0
                follow_btn!!.setFollowed(followBean != null)
            }
        }
    }

    /**
     * Opens the full comments list with the article and the local commentTotal.
     */
    fun gotoCommentDetail() {
        val commentActionBean = CommentActionBean()
        commentActionBean.articleDetailResult = articleDetail
        commentActionBean.commentTotal = commentTotal
        AppNavigator.openNewsComments(commentActionBean, activity, buildPageInfo())
    }

    /**
     * Collect succeeded: it updates the bar and the cached article, then broadcasts the collection
     * and the integral event for contentId.
     */
    override fun handleAddCollect(bean: NewsCollectBean?) {
        mBottomBar!!.setIsCollect(1)
        articleDetail!!.isCollect = 1
        ToastUtils2.show(getString(R.string.coll_success))
        EventBus.getDefault().post(AddCollectionEvent(contentId))
        EventBus.getDefault().post(AddIntegralEvent(contentId, 0, 16))
    }

    /**
     * Praised state 1 and an increment of the count; see updatePraiseState.
     */
    override fun handleAddPraise(bean: NewsPraiseBean?) {
        updatePraiseState(1, true)
    }

    override fun handleCancelCollect(bean: NewsCollectBean?) {
        mBottomBar!!.setIsCollect(0)
        articleDetail!!.isCollect = 0
        ToastUtils2.show(getString(R.string.coll_cancel))
        EventBus.getDefault().post(CancelCollectionEvent(contentId))
    }

    override fun handleCancelPraise(bean: NewsPraiseBean?) {
        updatePraiseState(0, false)
    }

    /**
     * Unfollow succeeded, so the subscription flag and the follow button are reset together.
     */
    override fun handleDelMedia(response: CommonResponse?) {
        articleDetail!!.mediaInfoApiVo.isSubScribe = 0
        follow_btn!!.setFollowed(false)
    }

    /**
     * True once the player was started from the passed list item; it suppresses the network error
     * page and the second player setup in handleNewsDetailResult.
     */
    var fromLocalSource = false

    /**
     * url carries the class name of the failing logic and is compared case-insensitively. A detail
     * failure shows the error page only without a local preview, action failures only toast, a
     * comment failure shows noComment, and a related-content failure hides that section.
     */
    override fun handleError(cancelable: Boolean, url: String, type: Int, message: String?) {
        if (url.equals(RequestNewsDetailLogic::class.java.name, true)) {
            if (!fromLocalSource) emptyView!!.setErrorType(EmptyLayout.NETWORK_ERROR)
        } else if (AddCollectLogic::class.java.name.equals(url, ignoreCase = true)
            || CancelCollectLogic::class.java.name.equals(url, ignoreCase = true)
            || AddCommentLogic::class.java.name.equals(url, ignoreCase = true)
            || url.equals(NewsAddPraiseLogic::class.java.name, true)
            || url.equals(NewsCancelPraiseLogic::class.java.name, true)
        ) {
            ToastUtils2.show(message)
        } else if (url.equals(RequestCommentListLogic::class.java.name, true)) {
            noComment!!.visibility = View.VISIBLE
        } else if (url.equals(GetRelatedRecomListLogic::class.java.name, true)) {
            tvRelatedContent!!.visibility = View.GONE
            recyclerviewAbout!!.visibility = View.GONE
        }
    }

    override fun handleErrorMsg(type: Int, message: String?) {
        ToastUtils2.show(message)
    }

    override fun handleFollowMedia(response: CommonResponse?) {
        articleDetail!!.mediaInfoApiVo.isSubScribe = 1
        follow_btn!!.setFollowed(true)
    }

    /**
     * Caches the article, then fills every part of the page from it. Most calls below dereference
     * articleDetail, so this assignment must come first.
     */
    override fun handleNewsDetailResult(result: NewsDetailResult) {
        articleDetail = result.articleDetailResult
        // When opened from a list, the list item's channel name overrides the one from the detail.
        if (newsItem != null) articleDetail!!.channelName = newsItem!!.channelName
        val publishTime =
                DateUtils2.formatTime(articleDetail!!.publishTime, "yyyy-MM-dd HH:mm:ss")
        val mediaInfo = articleDetail!!.mediaInfoApiVo
        // With a media account (mediaContent "1"), the header shows logo, name and the publish
        // time under the name; otherwise the plain time line carries the source and time.
        if (mediaInfo != null && TextUtils.equals(mediaInfo.mediaContent, "1")) {
            ll_subscribe_info!!.visibility = View.VISIBLE
            // The click listener captures this result's mediaInfo, so it opens the media of the
            // last loaded detail.
            ll_subscribe_info!!.setOnClickListener {
                AppNavigator.openMediaById(mediaInfo.mediaId)
            }
            ImageLoader.loadImageWithPlaceholders(
                3,
                context,
                iv_subscribe_logo,
                mediaInfo.mediaLogo,
                R.drawable.ic_circle_replace,
                R.drawable.ic_circle_replace
            )
            tv_subscribe_name!!.text = mediaInfo.mediaName
            tv_subscribe_sign!!.text = publishTime

            tvTime!!.visibility = View.GONE

            // The follow button is hidden for a media id the session already holds.
            if (!UserSession.getInstance().containsMediaId(mediaInfo.mediaId)) {
                follow_btn!!.visibility = View.VISIBLE
                val isFollowed = mediaInfo.isSubScribe == 1
                follow_btn!!.setFollowed(isFollowed)
            } else {
                follow_btn!!.visibility = View.GONE
            }
        } else {
            val sourceName = articleDetail!!.sourceName
            // Example: sourceName "X" and time "T" give "X  T" with two spaces; an empty source
            // gives just "T".
            tvTime!!.text =
                if (TextUtils.isEmpty(sourceName)) publishTime else "$sourceName  $publishTime"
        }
        // The local count restarts from the server value on every detail result.
        commentTotal = articleDetail!!.commentCount
        mBottomBar!!.visibility = View.VISIBLE
        mBottomBar!!.setCommentInfo(commentTotal, false, articleDetail!!.isShield, articleDetail!!.isComment)
        // bindReporters and loadRelatedContent both read articleDetail, which was set above.
        bindReporters()
        loadRelatedContent()
        tvTitle!!.text = articleDetail!!.longTitle
        if (!TextUtils.isEmpty(articleDetail!!.description)) {
            tvDesc!!.visibility = View.VISIBLE
            tvDesc!!.text = articleDetail!!.description
        } else {
            tvDesc!!.visibility = View.GONE
        }
        val tally = articleDetail!!.tally
        // Example: tally "hot,<original text>" shows the tag. The tokens are not trimmed, so a
        // token with a leading space does not match. Edition J always hides the tag.
        if (!EditionChecks.isEditionJ() && !TextUtils.isEmpty(tally)) {
            val tags = tally.split(",".toRegex()).toTypedArray()
            val tagList = Arrays.asList(*tags)
            if (tagList.contains(getString(R.string.original))) {
                tvOriginalTag!!.setTextColor(AppThemeInstance.getInstance().themeColorRes)
                tvOriginalTag!!.visibility = View.VISIBLE
            } else {
                tvOriginalTag!!.visibility = View.GONE
            }
        } else {
            tvOriginalTag!!.visibility = View.GONE
        }

        // The advert is the content-detail ad of the article's channel.
        viewAdvert!!.setAdvertData(
            AdvertManager.getInstance().getContentDetailAd(articleDetail!!.channelId),
        )

        // The player is skipped here when parseIntentArgs already set it up from the list item.
        if (!fromLocalSource) setupVideoPlayer(articleDetail!!)

        if (articleDetail!!.payAmount > 0.0){
            iv_audio_detail_share!!.visibility = View.GONE
        }else {
            iv_audio_detail_share!!.visibility = View.VISIBLE
        }

        // Hides the loading or error layout now that the content is shown.
        emptyView!!.setErrorType(EmptyLayout.HIDE_LAYOUT)
        mBottomBar!!.setPraiseInfo(
            articleDetail!!.praiseCount,
            articleDetail!!.isPraise,
            articleDetail!!.openPraise,
        )
        // refreshBottomBar also calls loadComments. This is the call that actually requests
        // comments, because the call made from requestDetail ran while articleDetail was still
        // null.
        refreshBottomBar()
        reportPageView()
        if (articleDetail != null) {
            // Reports the page as visible for this article; onPause and onResume report it again
            // as hidden or visible.
            StatisticsManager.getInstance()
                .trackPageVisibility(true, articleDetail!!.id, articleDetail!!.title, articleDetail!!.url, articleDetail!!.channelId, articleDetail!!.channelName)
        }
        // Marks the article as read, keyed by its id and content type.
        NewsPropertiesUtils.onItemRead(
            NewsItemBean(
                articleDetail!!.id,
                articleDetail!!.contentType,
            ),
        )
    }

    /**
     * Handles one comment page. Example: with pages = 3, the result for pageNum 3 ends paging and
     * disables load more. A result for pageNum 1 replaces the list, and later results append.
     */
    override fun handleNormalComments(result: CommentListResult) {
        // The praise enabling follows the article's isComment flag and is refreshed on every page.
        if (articleDetail != null) commentAdapter!!.setPraiseEnabled(articleDetail!!.isComment)
        mRefreshLayout!!.finishLoadMore()
        if (pageNum >= result.pages) {
            mRefreshLayout!!.finishLoadMoreWithNoMoreData()
            mRefreshLayout!!.setEnableLoadMore(false)
        }
        if (result.list != null && result.list.size > 0) {
            recyclerViewComment!!.visibility = View.VISIBLE
            noComment!!.visibility = View.GONE
            commentAdapter!!.resetAndAddAll(pageNum == 1, result.list)
            if (pageNum == 1) {
                mRefreshLayout!!.finishRefresh()
            }
        } else {
            // An empty page keeps the list visible if earlier pages loaded rows; otherwise the
            // noComment label shows.
            if (commentAdapter!!.itemCount > 0) {
                noComment!!.visibility = View.GONE
                recyclerViewComment!!.visibility = View.VISIBLE
            } else {
                recyclerViewComment!!.visibility = View.GONE
                noComment!!.visibility = View.VISIBLE
            }
        }
        // The container rule is applied again 100 ms later through the view's handler, after the
        // visibility changes above.
        llCommentContainer!!.postDelayed({ updateCommentVisibility() }, 100)
        // pageNum advances after every result, including empty ones, so the next load asks for the
        // following page.
        pageNum++
    }

    override fun handleNormalChildComments(result: CommentListResult?) {}


    override fun handleRelatedContent(result: NewsContentResult) {
        showRelatedList(result.list)
    }

    /**
     * A comment request failed: both spinners stop, and the list or the noComment label shows
     * depending on whether rows are already loaded.
     */
    override fun handleRequestError(s: String?, commentType: Int) {
        mRefreshLayout!!.finishRefresh()
        mRefreshLayout!!.finishLoadMore()
        ToastUtils2.show(s)
        if (commentAdapter!!.itemCount > 0) {
            noComment!!.visibility = View.GONE
            recyclerViewComment!!.visibility = View.VISIBLE
        } else {
            recyclerViewComment!!.visibility = View.GONE
            noComment!!.visibility = View.VISIBLE
        }
    }

    /**
     * Single ButterKnife handler for the back, share and follow views, which are told apart by
     * view id.
     */
    @OnClick(R2.id.left_btn, R2.id.iv_audio_detail_share, R2.id.follow_btn)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.left_btn -> onBackPressed()
            R.id.iv_audio_detail_share -> {
                if (articleDetail == null) return
                handleShare()
            }
            R.id.follow_btn-> {
                // Following needs a login, a loaded article and a media account, and each check
                // returns silently.
                if (AppNavigator.isNotLoggedIn()) return
                if (articleDetail == null) return
                if (articleDetail!!.mediaInfoApiVo == null) return
                val mediaInfo = articleDetail!!.mediaInfoApiVo
                val followMediaParams = FollowMediaParams()
                followMediaParams.mediaId = mediaInfo.mediaId
                followMediaParams.userId = UserSession.getInstance().userId
                // isSubScribe 0 sends a follow request and any other value sends an unfollow; the
                // flag itself changes only in the success callbacks.
                if (mediaInfo.isSubScribe == 0) {
                    presenter!!.requestFollowMedia(followMediaParams)
                } else {
                    presenter!!.requestDelMedia(followMediaParams)
                }
                // Tracked with the state before the request, so true means a follow attempt.
                PageInfoUtils.trackCustomEvent(mediaInfo.isSubScribe == 0,1,mediaInfo.mediaId)
            }
        }
    }

    fun handleShare() {
        // The share data is built from the loaded article; callers return early while it is null.
        val shareInfo = ShareInfo.getShareInfo(articleDetail)
        ShareUtils.getInstance().showShareDialogWithSize(this, shareInfo, false)
    }

    /**
     * The order matters. Injection sets contentId before parseIntentArgs builds the request params
     * from it, and initAboutList also creates commentPresenter before any comment request can run.
     * onNewIntent runs this whole sequence again.
     */
    override fun initData() {
        RouterHelper.getInstance().inject(this)
        presenter!!.setContentType(1)
        initAboutList()
        parseIntentArgs()
        initRefreshLayout()
        videoPlayer!!.setPlayBtnSupportPos(Arrays.asList(1, 2))
        emptyView!!.setOnLayoutClickListener { view -> onEmptyLayoutClick(view) }

        // The bar reports the current state as position: for praise, 1 means already praised; for
        // collect, 0 means not yet collected.
        mBottomBar!!.setBottomClickListener(object : BottomBar.BottomBarListener {
            override fun praiseClickListener(position: Int) {
                if (articleDetail == null) return
                performPraise(position)
            }

            override fun collectClickListener(position: Int) {
                if (articleDetail == null) return
                if (position == 0) {
                    presenter!!.addCollect(collectParams)
                    // Page info is reported only when adding a collection, not when cancelling it.
                    PageInfoUtils.onPageInfoReady(buildPageInfo())
                } else {
                    presenter!!.cancelCollect(cancelCollectParams)
                }
                if (null != articleDetail) StatisticsManager.getInstance()
                    .trackCollect(position == 0, articleDetail!!.id, articleDetail!!.title, articleDetail!!.url, articleDetail!!.channelId, articleDetail!!.channelName)
            }

            override fun addCommentListener(content: String?) {
                if (articleDetail == null) return
                // A top-level comment has an empty reply id and an empty first-level id.
                submitComment("", content, "")
            }

            override fun commentIconListener() {
                gotoCommentDetail()
            }

            override fun skipToCommentList() {}
            override fun share() {
                if (articleDetail == null) return
                handleShare()
            }
        })
    }

    /**
     * position 1 cancels the praise. Any other value adds one, plays the animation and posts the
     * count and integral events at once, while the count itself changes only in handleAddPraise.
     */
    fun performPraise(position: Int) {
        if (position == 1) {
            presenter!!.cancelPraise(praiseParams)
        } else {
            presenter!!.addPraise(praiseParams)
            // 重新执行点赞带动画
            lottieAnimationView!!.visibility = View.VISIBLE
            lottieAnimationView!!.playAnimation()
            EventBus.getDefault().post(AddCountEvent(contentId, 0, 2))
            EventBus.getDefault().post(AddIntegralEvent(contentId, 0, 2))
            if (null != articleDetail) StatisticsManager.getInstance()
                .trackPraise(articleDetail!!.id, articleDetail!!.title, articleDetail!!.url, articleDetail!!.channelId, articleDetail!!.channelName)
        }
        // The flag is true for an add and false for a cancel.
        if (null != articleDetail) PageInfoUtils.trackPageViewWithFlag(position != 1, buildPageInfo())
    }

    override fun addCommentSuccess(msg: String?) {
        ToastUtils2.show(msg)
    }

    override fun addCommentFailure(code: Int, msg: String?) {
        ToastUtils2.show(msg)
    }

    /**
     * Adds the new comment locally without reloading. On a shielded article it only toasts and
     * hides the keyboard. A reply is inserted into its parent's preview list, and a top-level
     * comment goes to the top of the list.
     */
    override fun addCommentSuccess(msg: String?, commentBean: CommentBean, content: String?) {
        ToastUtils2.show(msg)
        toggleSoftInput(false)
        if (articleDetail != null && articleDetail!!.isShield == 1) return
        mBottomBar!!.setCommentNum(++commentTotal)
        if (!TextUtils.isEmpty(commentBean.firstCommentId)) {
            for (i in commentAdapter!!.dataList.indices) {
                val parentBean = commentAdapter!!.dataList[i]
                if (TextUtils.equals(parentBean.id, commentBean.firstCommentId)) {
                    // 清除旧的子评论
                    var childNum = parentBean.childNum
                    // Keeps at most two preview children. Example: childNum 2 with list [a, b]
                    // becomes [new, a] with childNum 3.
                    if (childNum >= 2)
                        parentBean.list.removeAt(1)
                    parentBean.list.add(0, commentBean)
                    parentBean.childNum = ++childNum
                    commentAdapter!!.notifyItemChanged(i)
                }
            }
        } else {
            // For the first comment, the list is shown and the empty label hidden before the
            // insert.
            if (commentAdapter!!.dataList.size == 0) {
                recyclerViewComment!!.visibility = View.VISIBLE
                noComment!!.visibility = View.GONE
            }
            commentAdapter!!.addItem(0, commentBean)
            commentAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * msg carries the new praise count and is stored as praiseNum.
     */
    override fun praiseSuccess(msg: Int, commentType: Int, commentId: String?) {
        updateCommentPraise(commentId, msg, 1)
    }

    override fun delPraiseSuccess(msg: Int, commentType: Int, commentId: String?) {
        updateCommentPraise(commentId, msg, 0)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // initData injects and parses the extras of the new intent, so it is stored first.
        setIntent(intent)
        initData()
    }

    /**
     * Pauses the shared player only when it was playing and belongs to this screen; the advert
     * view is always paused and the page is reported hidden.
     */
    override fun onPause() {
        super.onPause()
        val player = AudioPlayerManager.getInstance()
        resumeAfterPause = player.isPlaying()
        if (resumeAfterPause && player.getPlayTag().equals(videoTag)) {
            AudioPlayerManager.pause()
        }
        viewAdvert!!.pause()
        if (articleDetail != null) {
            StatisticsManager.getInstance().trackPageVisibility(false, articleDetail!!.id, articleDetail!!.title, articleDetail!!.url, articleDetail!!.channelId, articleDetail!!.channelName)
        }
    }

    /**
     * Mirrors onPause: playback resumes only when it was playing at pause time and the player
     * still has this screen's tag.
     */
    override fun onResume() {
        super.onResume()
        if (resumeAfterPause && AudioPlayerManager.getInstance().getPlayTag().equals(videoTag)) {
            AudioPlayerManager.resume()
        }
        viewAdvert!!.resume()
        if (articleDetail != null) {
            StatisticsManager.getInstance().trackPageVisibility(true, articleDetail!!.id, articleDetail!!.title, articleDetail!!.url, articleDetail!!.channelId, articleDetail!!.channelName)
        }
    }

    /**
     * Releases the shared player only when no floating window is showing and the player's tag is
     * this screen's, so a video moved into the floating window keeps playing after finish().
     */
    override fun onDestroy() {
        super.onDestroy()
        PageInfoUtils.trackPageDuration(buildPageInfo(), 1.0, enterTime)
        if ((FloatWindow.get() == null || !FloatWindow.get().isShowing()) && TextUtils.equals(
                AudioPlayerManager.getInstance().getPlayTag(),
                playerTag
            )
        ) {
            AudioPlayerManager.releaseAll()
        }
        // The presenter is destroyed and cleared, so no comment callbacks reach this screen after
        // it.
        if (commentPresenter != null) {
            commentPresenter!!.destroy()
            commentPresenter = null
        }
    }

    /**
     * Sets up the related list with display mode 2, no pull refresh, the no-more state and no
     * footer. It then chains into initCommentList, so both adapters are ready after initData.
     */
    fun initAboutList() {
        listDivider = ListDividers.createStyledDivider(this)
        relatedAdapter = NewsListAdapter(context)
        relatedAdapter!!.displayMode = 2
        aboutWrapperAdapter = LRecyclerViewAdapter(relatedAdapter)
        recyclerviewAbout!!.adapter = aboutWrapperAdapter
        recyclerviewAbout!!.addItemDecoration(listDivider)
        recyclerviewAbout!!.setNoMore(true)
        recyclerviewAbout!!.setPullRefreshEnabled(false)
        recyclerviewAbout!!.layoutManager = LinearLayoutManager(context)
        aboutWrapperAdapter.removeFooterView()
        relatedAdapter!!.setItemClickListener { position, item, view -> onRelatedItemClick(position, item, view) }
        initCommentList()
    }

    /**
     * Chooses one of two reporter layouts by the theme. Style 1 uses horizontal cards in
     * mRewardRecycler, and any other style uses wrapping text tags in rvReporters with a vertical
     * divider drawable. Each call adds a new item decoration.
     */
    fun bindReporters() {
        val reporterArr = articleDetail!!.reporterArr
        if (null != reporterArr && reporterArr.size > 0) {
            rlReportersContainer!!.visibility = View.VISIBLE
            if (AppThemeInstance.getInstance().reporterCardStyle == 1) {
                mRewardRecycler!!.visibility = View.VISIBLE
                rvReporters!!.visibility = View.GONE
                val layoutManager = LinearLayoutManager(this)
                layoutManager.orientation = RecyclerView.HORIZONTAL
                mRewardRecycler!!.layoutManager = layoutManager
                mRewardRecycler!!.addItemDecoration(HorizontalItemDecoration(context))
                reporterAdapter = ReporterAdapter(this, reporterArr)
                mRewardRecycler!!.adapter = reporterAdapter
                reporterAdapter.setOnReporterClickListener { reporterBean: ReporterArrBean -> openReporterMedia(reporterBean) }
            } else {
                mRewardRecycler!!.visibility = View.GONE
                rvReporters!!.visibility = View.VISIBLE
                val flexboxLayoutManager = FlexboxLayoutManager(context)
                flexboxLayoutManager.flexDirection = FlexDirection.ROW
                flexboxLayoutManager.flexWrap = FlexWrap.WRAP
                flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
                rvReporters!!.layoutManager = flexboxLayoutManager
                val divider = FlexboxItemDecoration(context)
                divider.setOrientation(FlexboxItemDecoration.VERTICAL)
                divider.setDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.divider_news_detail_reporters,
                    )
                )
                //分割线
                rvReporters!!.addItemDecoration(divider)
                val tagAdapter = ReporterTextAdapter(reporterArr)
                rvReporters!!.adapter = tagAdapter
                tagAdapter.setOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, holder: View, index: Int) {
                        val bean = tagAdapter.getItem(index) as ReporterArrBean
                        // Reporters without a media id do nothing when tapped.
                        if (!TextUtils.isEmpty(bean.reporterMediaId)) AppNavigator.openMediaById(bean.reporterMediaId)
                    }
                })
            }
        } else {
            rlReportersContainer!!.visibility = View.GONE
        }
    }

    /**
     * Prepares the player for one article. When the app-level contentId equals this contentId, the
     * floating window is destroyed and playback continues in place from the position saved in
     * CoreApplication.
     */
    fun setupVideoPlayer(item: ArticleDetailResult) {
        if (!TextUtils.isEmpty(CoreApplication.instance().contentId) && CoreApplication.instance().contentId.equals(contentId)) {
            FloatWindow.destroy()
        }
        // Both the player and its cover are fitted to a 16:9 ratio.
        ImageLoadHelper.getInstance().fitViewToRatio(context, videoPlayer, 1, "16:9", 0.0f)
        ImageLoadHelper.getInstance().fitImageToRatio(context, videoPlayer!!.getmCoverImage(), 1, "16:9", 0)
        videoPlayer!!.loadImage(item.mCoverImg_s, R.drawable.vc_default_image_16_9)
        // The duration label is set only for a positive duration.
        if (item.getDuration() > 0) videoPlayer!!.setCoverDurationTxt(
            DateUtils2.formatDuration(item.getDuration().toLong()),
        )

        // Start and pause adverts come from the channel's configuration and may be null.
        val bean: AdvertBean? =
            AdvertManager.getInstance().getVideoStartAd(item.channelId)
        val pauseBean: AdvertBean? =
            AdvertManager.getInstance().getVideoSuspendAd(item.channelId)


        videoPlayer!!.setUpWithAdverts(item.playUrl, true,
            null, null, null, bean, pauseBean)


        // This tag lets onPause, onResume, onDestroy and onBackPressed tell whether the shared
        // player belongs to this screen.
        videoPlayer!!.setPlayTag(playerTag)
        videoPlayer!!.getBackButton().visibility = View.GONE
        videoPlayer!!.setThumbPlay(true)
        //显示小窗口效果
        videoPlayer!!.setShowSmall(true)
        // 播放器的暂停视频
        videoPlayer!!.setShowPauseCover(true)
        // The custom listener opens fullscreen through startWindowFullscreen with fixed flags.
        videoPlayer!!.getFullscreenButton().setOnClickListener { videoPlayer!!.startWindowFullscreen(context, false, true) }
        videoPlayer!!.setAutoFullWithSize(true)
        videoPlayer!!.setReleaseWhenLossAudio(false)
        videoPlayer!!.setShowFullAnimation(false)
        //小屏是否需要同样支持滑动和双击
        videoPlayer!!.setIsTouchWiget(true)
        videoPlayer!!.setVideoAllCallBack(object : GSYSampleCallBack() {
            // When playback completes, fullscreen is left first and then every player is released.
            override fun onAutoComplete(url: String?, vararg objects: Any?) {
                super.onAutoComplete(url, *objects)
                if (videoPlayer!!.isIfCurrentIsFullscreen()) {
                    videoPlayer!!.onBackFullscreen()
                }
                AudioPlayerManager.releaseAll()
            }

            override fun onStartPrepared(url: String?, vararg objects: Any?) {
                super.onStartPrepared(url, *objects)
                if (!videoStarted) {
                    videoStarted = true
                    IntegralHelper.addVideoIntegral(this@VideoDetailActivity, contentId)
                }
            }
        })
        // Moves playback into a floating window. The current position is read before releasing the
        // player, and this activity finishes. Without overlay permission the click does nothing
        // here.
        videoPlayer!!.getmIvShowSmall().setOnClickListener {
            if (PermissionUtils.checkOverlayPermission(videoPlayer!!.context)) {
                val currentPosition = videoPlayer!!.getGSYVideoManager().getCurrentPosition()
                AudioPlayerManager.releaseAll()
                val floatPlayerView = FloatPlayerView(AppContext.get())
                floatPlayerView.setVideoInfo(item.playUrl, contentId, contentType,
                    item.title, currentPosition)
                // The window is 224 x 126 dp; x leaves exactly its width to the right edge, and y
                // leaves 100 dp (226 - 126) below its bottom edge.
                FloatWindow.with(AppContext.get()).setView(floatPlayerView).setWidth(DensityUtil2.dp2px(224.0f))
                    .setHeight(DensityUtil2.dp2px(126.0f)).setX(DensityUtil2.getScreenWidth(AppContext.get()) - DensityUtil2.dp2px(224.0F))
                    .setY(DensityUtil2.getScreenHeight(AppContext.get()) - DensityUtil2.dp2px(226.0F))
                    .setMoveType(2).setDesktopShow(false).build()
                FloatWindow.get().show()
                finish()
            }
        }
        // 判断当前播放如果是当前视频，取播放位置播放
        if (!TextUtils.isEmpty(CoreApplication.instance().contentId) && CoreApplication.instance().contentId.equals(contentId)) {
            videoPlayer!!.setSeekOnStart(CoreApplication.instance().currentPosition)
            videoPlayer!!.startPlayLogic()
        }
    }

    /**
     * The class simple name, so every instance of this screen shares one tag, and videoTag is the
     * same value.
     */
    val playerTag: String
        get() = javaClass.simpleName

    val videoTag: String
        get() = playerTag

    /**
     * Reports the switch from the list item's page info to this page, then posts the view count
     * and integral events for the article.
     */
    fun reportPageView() {
        val current = buildPageInfo()
        val from = if (newsItem == null) null else newsItem!!.getPageInfoBean()//新闻列表带来的pageInfo
        PageInfoUtils.trackPageSwitch(current, from)

        if (null != articleDetail) {
            EventBus.getDefault().post(AddCountEvent(articleDetail!!.id, articleDetail!!.contentType, 0))
            EventBus.getDefault().post(AddIntegralEvent(articleDetail!!.id, articleDetail!!.contentType, 0))

        }
    }

    /**
     * Reads the list item and builds the request params from the final contentId. A free item with
     * a play URL starts the player at once from a minimal ArticleDetailResult (cover, path,
     * duration, channel) and sets fromLocalSource; otherwise the loading state shows. Both paths
     * request the detail.
     */
    fun parseIntentArgs() {
        newsItem = intent.getParcelableExtra<NewsItemBean>("newsItemBean")
        var articleBean: NewsArticleBean? = null
        if (newsItem != null) {
            articleBean = newsItem!!.getArticleBean()
            contentId = newsItem!!.getId()
            contentType = newsItem!!.getContentType()
        }
        initRequestParams()
        if (newsItem != null && articleBean != null && !TextUtils.isEmpty(articleBean.playUrl)
                  && !(articleBean.payAmount > 0.0)
        ) {
            // The preview title is HTML-decoded here, while handleNewsDetailResult later sets
            // longTitle as plain text.
            tvTitle!!.text = HtmlTextUtils.fromHtml(articleBean.longTitle)
            val sourceName = articleBean.sourceName
            val publishTime = articleBean.publishTime
            val time = DateUtils2.formatTime(publishTime, "yyyy-MM-dd HH:mm:ss")

            tvTime!!.text = if (TextUtils.isEmpty(sourceName)) time else "$sourceName  $time"
            val result = ArticleDetailResult()
            result.mCoverImg_s  = articleBean.getCoverImg_s()
            result.moVideoPath = articleBean.playUrl
            result.duration =  articleBean.duration
            result.channelId = articleBean.channelId
            setupVideoPlayer(result)
            fromLocalSource = true
            requestDetail()
        } else {
            emptyView!!.setErrorType(EmptyLayout.NETWORK_LOADING)
            requestDetail()
        }
    }

    /**
     * Requests the detail and the comments together. The comment call takes its no-request branch
     * while articleDetail is still null.
     */
    fun requestDetail() {
        val newsDetailParams = NewsDetailParams()
        newsDetailParams.id = contentId
        newsDetailParams.contentType = contentType
        presenter!!.requestNewsDetailResult(newsDetailParams)
        loadComments()
    }

    /**
     * Requests the page pageNum only for a loaded, unshielded article. Otherwise it shows the
     * empty label, stops both spinners and applies the same container rule as
     * updateCommentVisibility.
     */
    fun loadComments() {
        if (articleDetail != null && articleDetail!!.isShield == 0) {
            val params = GetFirstCommentListParams()
            params.id = contentId
            params.pageNum = pageNum
            params.pageSize = pageSize
            commentPresenter!!.requestCommentList(params)
        } else {
            noComment!!.visibility = View.VISIBLE
            mRefreshLayout!!.finishLoadMore()
            mRefreshLayout!!.finishRefresh()
            recyclerViewComment!!.visibility = View.GONE
            llCommentContainer?.let {
                articleDetail?.let { article ->
                    val visible = !(article.isComment == 0 && article.isShield == 1)
                    it.visibility = if (visible) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * Returns an empty PageInfoBean while articleDetail is null, for example when onDestroy runs
     * before the detail loaded.
     */
    fun buildPageInfo(): PageInfoBean {
        val pageInfoBean = PageInfoBean()
        if (null != articleDetail) {
            pageInfoBean.setChannelId(articleDetail!!.channelId)
            pageInfoBean.setContentId(articleDetail!!.id)
            pageInfoBean.setTitle(articleDetail!!.title)
            pageInfoBean.setUrl(articleDetail!!.url)
            pageInfoBean.setPublishTime(articleDetail!!.publishTime)
            pageInfoBean.setContentType(articleDetail!!.contentType)
            pageInfoBean.setPageType(AppConstants.PAGE_TYPE_VIDEO_DETAIL)
        }
        return pageInfoBean
    }



    /**
     * All three parameter objects take contentId as it is now and are not rebuilt when the detail
     * arrives.
     */
    fun initRequestParams() {
        collectParams = AddCollectParams()
        collectParams.setContentId(contentId)
        cancelCollectParams = CancelCollectParams()
        cancelCollectParams.contentIds = contentId
        praiseParams = NewsAddPraiseParams()
        praiseParams!!.id = contentId
    }

    /**
     * Uses the related news embedded in the detail when there are any; otherwise it asks the
     * recommendation service for 5 items for this content, with empty tags.
     */
    fun loadRelatedContent() {
        if (articleDetail!!.relateNews != null && !articleDetail!!.relateNews.isEmpty()) {
            showRelatedList(articleDetail!!.relateNews)
        } else {
            val params = GetRelatedRecomListParams()
            params.setSiteId(AppThemeInstance.getInstance().siteId)
            params.setTags("")
            params.setDeviceId(DeviceId.getDeviceUuid())
            params.setPageSize(5)
            params.setUserId(UserSession.getInstance().userId)
            params.setContentId(contentId)

            presenter!!.requestRelatedContent(params)
        }
    }

    /**
     * Replaces the related rows, and hides the header and list for a null or empty list.
     */
    fun showRelatedList(list: List<NewsItemBean>?) {
        if (list != null && list.size > 0) {
            tvRelatedContent!!.visibility = View.VISIBLE
            recyclerviewAbout!!.visibility = View.VISIBLE
            relatedAdapter!!.resetAndAddAll(true, list)
        } else {
            tvRelatedContent!!.visibility = View.GONE
            recyclerviewAbout!!.visibility = View.GONE
        }
    }

    override fun setPresenter(presenter: DetailWrapper.Presenter?) {
        this.presenter = presenter as NewsDetailPresenter?
    }

    /**
     * Syncs the collect state and comment count, then starts the first real comment load.
     */
    fun refreshBottomBar() {
        mBottomBar!!.setIsCollect(articleDetail!!.isCollect)
        mBottomBar!!.setCommentNum(commentTotal)
        loadComments()
        toggleSoftInput(false)
    }

    /**
     * The dialog's send action forwards the typed text to submitComment as a reply.
     */
    fun showCommentDialog(username: String?, replyId: String?, firstCommentId: String?) {
        val dialog = CommentDialog(context, username)
        dialog.setOnSendListener { v: View?, content: String? ->
            replyComment(
                replyId,
                firstCommentId,
                v,
                content,
            )
        }
        dialog.show()
    }

    private fun replyComment(replyId: String?, firstCommentId: String?, v: View?, content: String?) {
        submitComment(replyId, content, firstCommentId)
    }

    /**
     * Checks three gates in order: a logged-in user, a bound phone and non-empty text. The first
     * failing gate opens login, opens "/me/bindPhone" or shows a toast. It needs articleDetail to
     * be loaded.
     */
    fun submitComment(replyId: String?, content: String?, firstCommentId: String?) {
        if (UserSession.getInstance().hasUserId()) {
            if (UserSession.getInstance().hasPhoneAndId()) {
                if (TextUtils.isEmpty(content)) {
                    ToastUtils2.show(getString(R.string.comment_empty_prompt))
                } else {
                    val addCommentParams = AddCommentParams()
                    addCommentParams.setTxt(content)
                    addCommentParams.setContentId(articleDetail!!.id)
                    addCommentParams.setReplyId(replyId)
                    addCommentParams.setFirstCommentId(firstCommentId)
                    commentPresenter!!.addComment(addCommentParams)
                    PageInfoUtils.trackPageView(buildPageInfo())
                    if (null != articleDetail) StatisticsManager.getInstance()
                        .trackComment(articleDetail!!.id, articleDetail!!.channelId, articleDetail!!.channelName, articleDetail!!.title, articleDetail!!.url)
                }
            } else {
                RouterHelper.getInstance().build("/me/bindPhone")
                    .navigation()
            }
        } else {
            AppNavigator.openLogin(activity)
        }
    }

    /**
     * Only the request/result pair 10001/10002 carrying a "comment_article" extra is handled; the
     * count it returns replaces the local and cached counts.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, @Nullable data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (10001 == requestCode && 10002 == resultCode) {
            val commentActionBean: CommentActionBean = data?.getParcelableExtra("comment_article") ?: return
            commentTotal = commentActionBean.commentTotal
            articleDetail!!.commentCount = commentTotal
            mBottomBar!!.setCommentNum(commentTotal)
            // The article's comments screen answers with no comment: its posts show on a reload.
            val detailBean = commentActionBean.commentBean ?: run {
                pageNum = 1
                loadComments()
                return
            }
            // Copies the child list, child count and praise state of the returned comment into
            // every row with the same id.
            if(commentAdapter!=null && commentAdapter!!.dataList.size > 0){
                for (i in 0 until commentAdapter!!.dataList.size) {
                    val parentBean = commentAdapter!!.dataList[i]
                    if (TextUtils.equals(parentBean.id, detailBean.id)) {
                        parentBean.list = detailBean.list
                        parentBean.childNum = detailBean.childNum
                        parentBean.isPraise = detailBean.isPraise
                        parentBean.praiseNum = detailBean.praiseNum
                        commentAdapter!!.notifyItemChanged(i)
                    }
                }
            }
        }
    }

    /**
     * When not in fullscreen, it applies the same release rule as onDestroy before the normal back
     * handling.
     */
    override fun onBackPressed() {
        //全屏不响应activity返回
        if (AudioPlayerManager.backFromFullscreen(this)) {
            return
        }
        if ((FloatWindow.get() == null || !FloatWindow.get().isShowing()) && TextUtils.equals(
                AudioPlayerManager.getInstance().getPlayTag(),
                playerTag
            )
        ) {
            AudioPlayerManager.releaseAll()
        }
        super.onBackPressed()
    }

    /**
     * Uses comment mode 11 and turns off the wrapper's own load more and pull refresh, because
     * paging comes from mRefreshLayout. The presenter receives this activity as view, praise
     * callback and reply callback.
     */
    fun initCommentList() {
        commentAdapter = CommentAdapter2(context)
        commentAdapter!!.setCommentMode(11)
        recyclerViewComment!!.layoutManager = LinearLayoutManager(context)
        recyclerViewComment!!.addItemDecoration(CommentDividerDecoration(activity))
        commentWrapperAdapter = LRecyclerViewAdapter(commentAdapter)
        recyclerViewComment!!.adapter = commentWrapperAdapter
        recyclerViewComment!!.setLoadMoreEnabled(false)
        recyclerViewComment!!.setPullRefreshEnabled(false)

        commentAdapter!!.setItemViewClickListener { adapter, v, pos -> onCommentItemChildClick(adapter, v, pos) }
        commentPresenter = CommentPresenter(activity)
        commentPresenter!!.setCommentView(this)
        commentPresenter!!.setPraiseCallback(this)
        commentPresenter!!.setReplyCallback(this)
    }

    /**
     * Changes the cached count through articleDetail.addPraise, updates the bar and broadcasts a
     * StateEvent with the new count, id and state.
     */
    fun updatePraiseState(isPraise: Int, isAdd: Boolean) {
        if (null != articleDetail) {
            articleDetail!!.addPraise(isAdd)
            articleDetail!!.isPraise = isPraise
            mBottomBar!!.setPraiseInfo(
                articleDetail!!.praiseCount,
                isPraise,
                articleDetail!!.openPraise,
            )
            val event = StateEvent()
            event.setPraiseCount(articleDetail!!.praiseCount)
            event.setId(articleDetail!!.id)
            event.setPraiseState(isPraise)
            EventBus.getDefault().post(event)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommentPraiseEvent(commentPraiseEvent: CommentPraiseEvent) {
        if (commentPraiseEvent.isPraise()) {
            praiseSuccess(commentPraiseEvent.getPraiseNum(), 0, commentPraiseEvent.getCommentId())
        } else {
            delPraiseSuccess(commentPraiseEvent.getPraiseNum(), 0, commentPraiseEvent.getCommentId())
        }
    }

    /**
     * Updates every row whose id matches. getAdapterPosition(false, i) turns the data index into
     * the wrapper's position, which allows for rows the wrapper places before the data, and
     * payload 1 asks for a partial rebind.
     */
    fun updateCommentPraise(commentId: String?, praiseNum: Int, isPraised: Int) {
        for (i in 0 until commentAdapter!!.dataList.size) {
            val commentBean = commentAdapter!!.dataList[i]
            if (TextUtils.equals(commentBean.id, commentId)) {
                commentBean.isPraise = isPraised
                commentBean.praiseNum = praiseNum
                commentWrapperAdapter!!.notifyItemChanged(
                    commentWrapperAdapter!!.getAdapterPosition(
                        false,
                        i,
                    ),
                    1,
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun startAction(context: Context, url: String?, id: String?) {
            val intent = Intent(context, VideoDetailActivity::class.java)
            intent.putExtra("web_url", url)
            intent.putExtra("contentId", id)
            context.startActivity(intent)
        }

        @JvmStatic
        fun openReporterMedia(bean: ReporterArrBean) {
            if (!TextUtils.isEmpty(bean.reporterMediaId)) AppNavigator.openMediaById(bean.reporterMediaId)
        }
    }
}
