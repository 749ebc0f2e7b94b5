/*
 * Shows one media video item: it plays the video in an embedded player, loads the item's detail,
 * related content and related topics, and runs paged comments, praise, collect, follow and reward
 * actions on it. The routed MediaBean from the intent is the shared state. initData starts the
 * player at once when the bean already carries a play URL, then requests the full detail;
 * handleContentDetail replaces the bean and fills the rest of the page, including the first
 * comment page. Detail, praise, collect and follow requests go through the screen presenter, while
 * the comment list, posting and comment praise go through a separate CommentPresenter whose
 * callbacks land here. pageNum advances after each comment response and is reset to 1 on refresh
 * or retry.
 */
package com.dravator.basic.subscribe.activity

import app.news.adapter.BaseNewsAdapter
import app.news.adapter.CommentAdapter2
import app.news.adapter.NewsListAdapter
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.BindView
import butterknife.OnClick
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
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
import com.dravator.basic.core.widget.AppreciatesLayout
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
import com.dravator.basic.dao.logic.subscribe.RequestMediaContentDetailLogic
import com.dravator.basic.dao.model.events.AddCollectionEvent
import com.dravator.basic.dao.model.events.AddCountEvent
import com.dravator.basic.dao.model.events.AddIntegralEvent
import com.dravator.basic.dao.model.events.CancelCollectionEvent
import com.dravator.basic.dao.model.events.MediaFollowEvent
import com.dravator.basic.dao.model.events.StateEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.params.subscribe.MAddChildCommentParams
import com.dravator.basic.dao.model.params.subscribe.MAddFirstCommentParams
import com.dravator.basic.dao.model.params.subscribe.MCommentPraiseParams
import com.dravator.basic.dao.model.params.subscribe.MQueryCommentsParams
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams
import com.dravator.basic.dao.model.response.news.CommentActionBean
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse
import com.dravator.basic.dao.model.response.news.NewsCollectBean
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.NewsPraiseBean
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentListResponse
import com.dravator.basic.dao.model.response.subscribe.MNewsCommentResponse
import com.dravator.basic.dao.model.response.subscribe.MediaBean
import com.dravator.basic.dao.model.response.user.RwdUserBean
import com.dravator.basic.dao.presenter.subscribe.MediaContentDetailPresenter
import com.dravator.basic.dao.wrapper.subscribe.MediaContentDetailWrapper
import com.dravator.basic.subscribe.R
import com.dravator.module_uar.bean.param.GetRelatedRecomListParams
import com.dravator.module_uar.bean.param.PageInfoBean
import comment.CommentPresenter
import app.common.AppConstants
import decoration.CommentDividerDecoration
import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecoration
import com.yhao.floatwindow.FloatWindow
import click.guard.AppContext
import click.guard.DensityUtil2
import click.guard.ImageLoader
import click.guard.ToastUtils2
import audioplayer.AudioPlayerManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import payment.PayManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import statistics.StatisticsManager
import advert.DeviceId
import advert.IntegralHelper
import auth.UserSession
import java.util.Arrays

@Route(path = "/subscribe/videoDetailActivity")
class MediaVideoDetailActivity : BaseActivity<MediaContentDetailPresenter>(),
    MediaContentDetailWrapper.View,
    CommentPresenter.CommentResultCallback,
    CommentPresenter.CommentActionCallback,
    CommentPresenter.CommentReplyCallback,
    OnRefreshLoadMoreListener {

    /**
     * Filled from the "live_media_bean" intent extra by ARouter injection in initData. Every
     * method that dereferences it with !! assumes that injection or handleContentDetail has
     * already set it.
     */
    @JvmField
    @field:Autowired(name = "live_media_bean")
    var mediaBean: MediaBean? = null

    /**
     * Read from the "cId" extra and sent with the content detail request; it stays null when the
     * extra is absent.
     */
    @JvmField
    @field:Autowired(name = "cId")
    var cId: String? = null

    @BindView(10458)
    lateinit var appreciates_layout: AppreciatesLayout

    @BindView(10459)
    lateinit var appreciates_tv: TextView

    @BindView(10486)
    lateinit var base_appreciates_layout: LinearLayout

    @BindView(10703)
    lateinit var emptyView: EmptyLayout

    @BindView(10824)
    lateinit var follow_btn: FollowButton

    @BindView(11013)
    lateinit var iv_audio_detail_share: ImageView

    @BindView(11169)
    lateinit var iv_subscribe_logo: ImageView

    @BindView(11221)
    lateinit var left_btn: ImageButton

    @BindView(11273)
    lateinit var llCommentContainer: LinearLayout

    @BindView(11322)
    lateinit var ll_subscribe_info: LinearLayout

    @BindView(11360)
    lateinit var lottieAnimationView: LottieAnimationView

    @BindView(10493)
    lateinit var mBottomBar: BottomBar

    @BindView(11178)
    lateinit var mIvVipLogo: ImageView

    @BindView(11640)
    lateinit var mRefreshLayout: SmartRefreshLayout

    @BindView(11637)
    lateinit var recyclerViewComment: LRecyclerView

    @BindView(11638)
    lateinit var recyclerViewTopic: LRecyclerView

    @BindView(11635)
    lateinit var recyclerviewAbout: LRecyclerView

    @BindView(11700)
    lateinit var rlRelatedContent: RelativeLayout

    @BindView(11708)
    lateinit var rlSpecialLayout: RelativeLayout

    @BindView(11702)
    lateinit var rl_reward: RelativeLayout

    @BindView(11777)
    lateinit var scrollView: CustomerScrollView

    @BindView(12038)
    lateinit var tvAuthor: TextView

    @BindView(12086)
    lateinit var tvDesc: FolderTextView

    @BindView(12175)
    lateinit var tvNoComment: TextView

    @BindView(12281)
    lateinit var tvTitle: TextView

    @BindView(12240)
    lateinit var tv_reward: TextView

    @BindView(12271)
    lateinit var tv_subscribe_name: TextView

    @BindView(12272)
    lateinit var tv_subscribe_sign: TextView

    @BindView(12406)
    lateinit var videoPlayer: XYVideoPlayer

    /**
     * Created only in initRewardDialog, which runs only when the detail allows rewards. tv_reward
     * clicks are ignored while it is null, and onDestroy releases it.
     */
    private var rewardDialog: PayManager? = null
    /**
     * True when the routed bean already had a play URL, so the player was set up before the detail
     * arrived. When false, handleContentDetail sets up the player, and detail errors show the
     * network error layout.
     */
    private var hasPlayUrl = false
    /**
     * Makes sure the video integral is awarded once per activity instance, on the first
     * onStartPrepared only.
     */
    private var hasStartedPlay = false
    /**
     * Mirrors the content's comment count. It is seeded from the detail, incremented on each
     * successful post and overwritten by the result returned from the comment screens.
     */
    private var commentTotal = 0
    /**
     * Chooses the parameter type in sendComment. The bottom bar clears it for a top-level comment,
     * and the reply icon sets it for a child reply.
     */
    private var replyingToChild = false

    private lateinit var aboutAdapter: LRecyclerViewAdapter
    private lateinit var topicAdapter: LRecyclerViewAdapter
    private lateinit var aboutItemAdapter: NewsListAdapter
    private lateinit var topicItemAdapter: NewsListAdapter
    private lateinit var itemDecoration: DividerDecoration

    private var commentPresenter: CommentPresenter? = null
    /**
     * Captured in onPause from the shared player and read in onResume to decide whether to resume
     * playback.
     */
    private var wasPlaying = false
    private lateinit var commentAdapter: CommentAdapter2<Any>
    private lateinit var commentWrapperAdapter: LRecyclerViewAdapter

    override fun getContentView(): Int = R.layout.activity_media_video_detail

    /**
     * Hides the comment section only when commenting is off (isComment 0) and the content is
     * shielded (isShield 1); every other combination shows it. Does nothing before a bean exists.
     */
    private fun updateCommentVisibility() {
        val mb = mediaBean ?: return
        llCommentContainer.visibility =
            if (mb.isComment == 0 && mb.isShield == 1) View.GONE else View.VISIBLE
    }

    /**
     * Builds the share payload from the current bean; every caller checks the bean for null first.
     */
    fun handleShare() {
        val shareInfo = ShareInfo.getShareInfo(mediaBean)
        ShareUtils.getInstance().showShareDialogWithSize(this, shareInfo, false)
    }

    /**
     * Reads mediaBean with !!, so it must run after a detail has set it; handleContentDetail calls
     * it only when rewarding is enabled. The trailing showRewardUsers paints the existing
     * supporters right away.
     */
    fun initRewardDialog() {
        rewardDialog = PayManager(
            this,
            object : PayManager.ResultCallback {
                override fun onError(message: String, endPay: Boolean) {
                    ToastUtils2.show(message)
                }

                override fun onSuccess(commonResponse: CommonResponse, endPay: Boolean) {
                    ToastUtils2.show(resources.getString(R.string.string_appreciate_success))
                    // On a successful reward, the supporter list is rebuilt locally without a
                    // refetch. The current user's entries are removed, the rest are trimmed, the
                    // user is prepended and the count goes up by one. For example, with 7 other
                    // supporters left, subList keeps the first 5, and the prepended user makes 6.
                    val mb = mediaBean ?: return
                    var rwdUserBeans: MutableList<RwdUserBean> = ArrayList()
                    mb.rwdUserList?.let { rwdUserBeans.addAll(it) }
                    if (rwdUserBeans.isNotEmpty()) {
                        var j = 0
                        while (j < rwdUserBeans.size) {
                            if (rwdUserBeans[j].userId == UserSession.getInstance().userId) {
                                rwdUserBeans.removeAt(j)
                            }
                            j++
                        }
                        if (rwdUserBeans.size > 6) {
                            rwdUserBeans = rwdUserBeans.subList(0, 5)
                        }
                    }
                    val rwdUserBean = RwdUserBean()
                    rwdUserBean.headImg = UserSession.getInstance().userInfo.headimg
                    rwdUserBean.userId = UserSession.getInstance().userId
                    rwdUserBeans.add(0, rwdUserBean)
                    mb.rwdUserList = rwdUserBeans
                    mb.rewardCount = mb.rewardCount + 1
                    showRewardUsers()
                }
            },
            mediaBean!!.contentType,
            mediaBean!!.id,
            false
        )
        showRewardUsers()
    }

    /**
     * Makes the reward row visible on every call. The avatar strip and count text are filled only
     * when there is at least one supporter.
     */
    fun showRewardUsers() {
        val mb = mediaBean ?: return

        rl_reward.visibility = View.VISIBLE
        if (mb.rwdUserList != null && mb.rwdUserList.isNotEmpty()) {
            base_appreciates_layout.visibility = View.VISIBLE
            val images: MutableList<String?> = ArrayList()
            for (publisher in mb.rwdUserList) {
                images.add(publisher.headImg)
            }
            appreciates_layout.setUrls(images)
            val rewardCount = mb.rewardCount
            // Counts above ten thousand are shown in units of ten thousand with one decimal: 12345
            // becomes format(1.2345), i.e. "1.2", plus the suffix. 10000 itself still takes the
            // plain branch.
            val text = if (rewardCount > 10000) {
                format(rewardCount / 10000.0) + "万人已支持"
            } else {
                "$rewardCount" + "人已支持"
            }
            appreciates_tv.text = text
        }
    }

    /**
     * Needs a non-null bean; the bean id and the routed cId identify the content to fetch.
     */
    fun loadContentDetail() {
        val params = MediaContentDetailParams().apply {
            contentId = mediaBean!!.id
            this.cId = this@MediaVideoDetailActivity.cId
        }
        presenter.requestContentDetail(params)
    }

    fun requestRelatedContent() {
        val params = GetRelatedRecomListParams()
        params.setSiteId(AppThemeInstance.getInstance().getSiteId())
        params.setSceneId("")
        params.setDeviceId(DeviceId.get())
        params.setPageSize(5)
        params.setUserId(UserSession.getInstance().userId)
        params.setContentId(mediaBean!!.id)
        presenter.requestRelatedContent(params)
    }

    /**
     * Uses the default locale, so the decimal separator follows the device settings.
     */
    fun format(d: Double): String = String.format("%.1f", d)

    override fun handleArticlesTxtInfo(response: GetArticlesTxtInfoResponse) = Unit

    /**
     * Runs for the first intent and again from onNewIntent. Injection must come first because
     * every later step reads mediaBean and cId. With a play URL the player is set up at once;
     * otherwise a loading layout covers the page until the detail arrives.
     */
    override fun initData() {
        ARouter.getInstance().inject(this)
        hasPlayUrl = !TextUtils.isEmpty(mediaBean?.playUrl)
        if (hasPlayUrl) {
            initVideoPlayer()
        } else {
            emptyView.setErrorType(EmptyLayout.NETWORK_LOADING)
        }

        initAdapters()
        loadContentDetail()

        videoPlayer.setPlayBtnSupportPos(Arrays.asList(1, 2))

        // Tapping the empty or error layout retries the detail request, starting again from the
        // first comment page.
        emptyView.setOnLayoutClickListener {
            pageNum = 1
            loadContentDetail()
        }
        mBottomBar.setBottomClickListener(object : BottomBar.BottomBarListener {
            override fun share() {
                mediaBean?.let {
                    handleShare()
                }
            }

            // Text typed in the bottom bar is always a top-level comment, so the reply flag is
            // cleared before sending.
            override fun addCommentListener(comment: String) {
                replyingToChild = false
                sendComment("", comment, "")
            }

            override fun skipToCommentList() = Unit
            override fun commentIconListener() {
                mediaBean ?: return
                gotoCommentDetail()
            }

            // isCollect is the current state: 0 adds a collection, after recording page info, and
            // any other value removes it. The statistics call reports the intended new state.
            override fun collectClickListener(isCollect: Int) {
                val params = MediaAddCollectParams().apply {
                    userId = UserSession.getInstance().userId
                    contentId = mediaBean!!.id
                    mediaId = mediaBean!!.mediaId
                }
                if (isCollect == 0) {
                    PageInfoUtils.onPageInfoReady(buildPageInfo())
                    presenter.mediaAddCollect(params)
                } else {
                    presenter.mediaDelCollect(params)
                }
                mediaBean?.let {
                    StatisticsManager.getInstance().onCollect(isCollect == 0, it.id, it.title, it.url, it.channelId, it.channelName)
                }
            }

            override fun praiseClickListener(isPraise: Int) {
                togglePraise(isPraise)
            }
        })

        mRefreshLayout.setOnRefreshLoadMoreListener(this)
    }

    /**
     * isPraise is the current state. A value of 1 removes the praise. Any other value adds it, and
     * the like animation and the integral event fire at once, before the server replies. The
     * bottom bar and bean are updated later in handleAddPraise or handleDelPraise. The page-view
     * flag is true for an add.
     */
    fun togglePraise(isPraise: Int) {
        val addPraiseParams = AddPraiseParams().apply {
            contentId = mediaBean!!.id
            userId = UserSession.getInstance().userId
        }
        if (isPraise == 1) {
            presenter.mediaDelPraise(addPraiseParams)
        } else {
            presenter.mediaAddPraise(addPraiseParams)
            lottieAnimationView.visibility = View.VISIBLE
            lottieAnimationView.playAnimation()
            EventBus.getDefault().post(AddIntegralEvent(mediaBean!!.id, 0, 2))
            mediaBean?.let {
                StatisticsManager.getInstance().onPraise(it.id, it.title, it.url, it.channelId, it.channelName)
            }
        }
        PageInfoUtils.trackPageViewWithFlag(isPraise != 1, buildPageInfo())
    }


    /**
     * Opens the full comment list, passing the current bean, commentTotal and page info marked
     * with the comment page type.
     */
    fun gotoCommentDetail() {
        val bean = CommentActionBean().apply {
            mediaBean = this@MediaVideoDetailActivity.mediaBean
            commentTotal = this@MediaVideoDetailActivity.commentTotal
        }
        AppNavigator.openCommentsActivity(bean, activity, buildCommentPageInfo())
    }

    /**
     * Builds three lists: related content (display mode 2), related topics (display mode 3) and
     * comments. The first two share one divider, have pull-to-refresh off and are marked as having
     * no more data, since each shows one fixed batch. The comment list also has its own loading
     * disabled, because paging is driven by the outer SmartRefreshLayout through onRefresh and
     * onLoadMore.
     */
    fun initAdapters() {
        itemDecoration = ListDividers.createStyledDivider(this)
        val aboutListAdapter = NewsListAdapter(context)
        aboutItemAdapter = aboutListAdapter
        aboutListAdapter.displayMode = 2
        aboutAdapter = LRecyclerViewAdapter(aboutListAdapter)
        recyclerviewAbout.setAdapter(aboutAdapter)
        recyclerviewAbout.addItemDecoration(itemDecoration)
        recyclerviewAbout.setNoMore(true)
        recyclerviewAbout.setPullRefreshEnabled(false)
        recyclerviewAbout.setLayoutManager(LinearLayoutManager(context))
        aboutAdapter.removeFooterView()
        aboutItemAdapter.setItemClickListener { i, o, view -> onAboutItemClick(i, o, view) }

        val topicListAdapter = NewsListAdapter(context)
        topicItemAdapter = topicListAdapter
        topicListAdapter.displayMode = 3
        topicAdapter = LRecyclerViewAdapter(topicListAdapter)
        recyclerViewTopic.setAdapter(topicAdapter)
        recyclerViewTopic.addItemDecoration(itemDecoration)
        recyclerViewTopic.setNoMore(true)
        recyclerViewTopic.setPullRefreshEnabled(false)
        recyclerViewTopic.setLayoutManager(LinearLayoutManager(context))
        topicAdapter.removeFooterView()
        topicItemAdapter.setItemClickListener { i, o, view -> onTopicItemClick(i, o, view) }

        commentAdapter = CommentAdapter2(context)
        commentAdapter.setCommentMode(CommentAdapter2.TYPE_M_NEWS_COMMENT)
        recyclerViewComment.setLayoutManager(LinearLayoutManager(this))
        recyclerViewComment.addItemDecoration(CommentDividerDecoration(activity))
        commentWrapperAdapter = LRecyclerViewAdapter(commentAdapter)
        recyclerViewComment.setAdapter(commentWrapperAdapter)
        recyclerViewComment.setPullRefreshEnabled(false)
        recyclerViewComment.setLoadMoreEnabled(false)
        commentAdapter.setItemViewClickListener { adapter, view, position ->
            onCommentItemClick(adapter, view, position)
        }

        // One CommentPresenter serves this screen, and this activity receives its result, action
        // and reply callbacks; onDestroy destroys it.
        commentPresenter = CommentPresenter(activity).apply {
            setResultCallback(this@MediaVideoDetailActivity)
            setActionCallback(this@MediaVideoDetailActivity)
            setReplyCallback(this@MediaVideoDetailActivity)
        }
    }

    private fun onAboutItemClick(position: Int, data: Any, view: View) {
        AppNavigator.openNewsItem(context, data as NewsItemBean)
    }

    private fun onTopicItemClick(position: Int, data: Any, view: View) {
        AppNavigator.openNewsItem(context, data as NewsItemBean)
    }

    /**
     * The position indexes the comment adapter's data list directly, which must hold only
     * MNewsCommentResponse items. The reply icon passes the comment id as both replyId and
     * firstCommentId, so replies from this list always target a top-level comment. The
     * child-comment area opens the comment detail screen. The praise button adds a praise when
     * isPraise is 0 and removes it otherwise.
     */
    private fun onCommentItemClick(adapter: BaseNewsAdapter<*, *>, view: View, position: Int) {
        val comment = commentAdapter.getDataList().get(position) as MNewsCommentResponse
        when (view.id) {
            R.id.iv_comment_action -> {
                replyingToChild = true
                showCommentDialog(comment.userName, comment.id, comment.id)
            }

            R.id.rlv_child_comment -> {
                val bean = CommentActionBean().apply {
                    this.position = position
                    mediaBean = this@MediaVideoDetailActivity.mediaBean
                    commentTotal = this@MediaVideoDetailActivity.commentTotal
                    mNewsCommentResponse = comment
                }
                AppNavigator.openCommentsDetail(bean, activity, buildPageInfo())
            }

            R.id.tv_comment_praise -> {
                val params = MCommentPraiseParams().apply {
                    level = comment.level
                    id = comment.id
                }
                commentPresenter!!.praiseComment(comment.isPraise == 0, params)
            }

            else -> Unit
        }
    }

    private fun submitCommentFromDialog(replyId: String?, firstCommentId: String?, view: View?, content: String?) {
        sendComment(replyId, content, firstCommentId)
    }

    /**
     * The dialog's send action calls sendComment with the given ids; the caller must already have
     * set replyingToChild.
     */
    fun showCommentDialog(userName: String?, replyId: String?, firstCommentId: String?) {
        val dialog = CommentDialog(context, userName)
        dialog.setOnSendListener { v, s -> submitCommentFromDialog(replyId, firstCommentId, v, s) }
        dialog.show()
    }

    /**
     * Checks run in a fixed order, and each failure stops the send: no user id opens login, no
     * bound phone opens the bind-phone route, and empty text shows a prompt. Tracking and
     * statistics fire when the request is dispatched, not when it succeeds.
     */
    fun sendComment(replyId: String?, content: String?, firstCommentId: String?) {
        if (!UserSession.getInstance().hasUserId()) {
            AppNavigator.openLogin(activity)
            return
        }
        if (!UserSession.getInstance().hasPhoneAndId()) {
            ARouter.getInstance().build("/me/bindPhone").navigation()
            return
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils2.show(getString(R.string.comment_empty_prompt))
            return
        }
        if (replyingToChild) {
            val params = MAddChildCommentParams().apply {
                this.content = content
                contentId = mediaBean!!.id
                this.replyId = replyId
                this.firstCommentId = firstCommentId
            }
            commentPresenter!!.addChildComment(params)
        } else {
            val params = MAddFirstCommentParams().apply {
                this.content = content
                contentId = mediaBean!!.id
            }
            commentPresenter!!.addFirstComment(params)
        }
        PageInfoUtils.trackComment(buildPageInfo())
        mediaBean?.let { StatisticsManager.getInstance().onComment(it.id, it.channelId, it.channelName, it.title, it.url) }
    }

    /**
     * Sizes both the player and its cover to 16:9, loads the cover image and sets up the URL
     * lazily. The back and share icons are hidden in the inline view.
     */
    fun initVideoPlayer() {
        ImageLoadHelper.getInstance().setViewRatio(context, videoPlayer, 1, "16:9", 0f)
        ImageLoadHelper.getInstance().setImageRatio(context, videoPlayer.getmCoverImage(), 1, "16:9", 0)
        videoPlayer.setThumbPlay(true)
        videoPlayer.setPlayTag(getPlayTag())
        videoPlayer.setShowSmall(true)
        videoPlayer.loadImage(mediaBean!!.coverImg_s, R.drawable.vc_default_image_2_1)
        videoPlayer.setUpLazy(mediaBean!!.playUrl, true, null, null, null)
        videoPlayer.getBackButton().setVisibility(View.GONE)
        videoPlayer.getShareImg().setVisibility(View.GONE)
        // The fullscreen button hides the share icon before entering fullscreen.
        videoPlayer.getFullscreenButton().setOnClickListener(View.OnClickListener { v ->

            videoPlayer.getShareImg().setVisibility(View.GONE)
            videoPlayer.startWindowFullscreen(context, false, true)
        })
        videoPlayer.setAutoFullWithSize(true)
        videoPlayer.setShowPauseCover(true)
        videoPlayer.setReleaseWhenLossAudio(false)
        videoPlayer.setShowFullAnimation(false)
        videoPlayer.setIsTouchWiget(true)
        // When playback finishes, fullscreen is exited first and then every player is released.
        // The first preparation awards the video integral once.
        videoPlayer.setVideoAllCallBack(object : GSYSampleCallBack() {
            override fun onAutoComplete(url: String?, vararg objects: Any?) {
                super.onAutoComplete(url, *objects)
                if (videoPlayer.isIfCurrentIsFullscreen()) {
                    videoPlayer.onBackFullscreen()
                }
                AudioPlayerManager.releaseAll()
            }

            override fun onStartPrepared(url: String?, vararg objects: Any?) {
                super.onStartPrepared(url, *objects)
                if (!hasStartedPlay) {
                    hasStartedPlay = true
                    IntegralHelper.addVideoIntegral(this@MediaVideoDetailActivity, mediaBean!!.id)
                }
            }
        })
        // The small-window button needs overlay permission; without it the tap does nothing. The
        // current position is read before the players are released, so the floating view can
        // continue from it, and the activity finishes once the window is shown.
        videoPlayer.getmIvShowSmall().setOnClickListener(View.OnClickListener { v ->
            if (PermissionUtils.checkOverlayPermission(videoPlayer.getContext())) {
                val currentPosition = videoPlayer.getGSYVideoManager().getCurrentPosition()
                AudioPlayerManager.releaseAll()
                val videoView = FloatPlayerView(AppContext.getContext())
                videoView.setVideoInfo(
                    mediaBean!!.playUrl,
                    mediaBean!!.id,
                    mediaBean!!.contentType,
                    mediaBean!!.title,
                    currentPosition
                )
                // The 224x126 dp window is placed at the bottom right. X is the screen width minus
                // the window width, so its right edge meets the screen edge. Y is the screen
                // height minus 226 dp, which leaves 100 dp below the 126 dp window.
                FloatWindow.with(AppContext.getContext())
                    .setView(videoView)
                    .setWidth(DensityUtil2.dp2px(224f))
                    .setHeight(DensityUtil2.dp2px(126f))
                    .setX(DensityUtil2.getScreenWidth(AppContext.getContext()) - DensityUtil2.dp2px(224f))
                    .setY(DensityUtil2.getScreenHeight(AppContext.getContext()) - DensityUtil2.dp2px(226f))
                    .setMoveType(2).setDesktopShow(false).build()
                FloatWindow.get().show()
                finish()
            }
        })
        // When the floating player was showing this same content, the floating window is closed
        // and playback starts here from the position stored in CoreApplication.
        if (!TextUtils.isEmpty(CoreApplication.instance().contentId) &&
            CoreApplication.instance().contentId.equals(mediaBean!!.id)
        ) {
            FloatWindow.destroy()
            videoPlayer.setSeekOnStart(CoreApplication.instance().currentPosition)
            videoPlayer.startPlayLogic()
        }
    }

    /**
     * A null or empty list hides the related section; otherwise the list goes to the related
     * adapter. Either way, the comment section's visibility is re-checked 100 ms later.
     */
    fun showRelatedContent(list: MutableList<NewsItemBean?>?) {
        if (list == null || list.size <= 0) {
            this.rlRelatedContent.setVisibility(View.GONE)
            this.recyclerviewAbout.setVisibility(View.GONE)
        } else {
            this.rlRelatedContent.setVisibility(View.VISIBLE)
            this.recyclerviewAbout.setVisibility(View.VISIBLE)
            this.aboutItemAdapter.resetAndAddAll(true, list)
        }
        llCommentContainer.postDelayed({ updateCommentVisibility() }, 100)
    }

    /**
     * Shows the topic block only for a non-empty list, then hands the list to the topic adapter in
     * both cases.
     */
    fun showRelatedTopics(list: MutableList<NewsItemBean?>?) {
        if (list == null || list.size <= 0) {
            this.rlSpecialLayout.setVisibility(View.GONE)
        } else {
            this.rlSpecialLayout.setVisibility(View.VISIBLE)
            this.recyclerViewTopic.setAdapter(this.topicAdapter)
            this.recyclerViewTopic.addItemDecoration(this.itemDecoration)
            this.recyclerViewTopic.setNoMore(true)
            this.recyclerViewTopic.setPullRefreshEnabled(false)
            this.recyclerViewTopic.setLayoutManager(LinearLayoutManager(this))
        }
        this.topicItemAdapter.resetAndAddAll(true, list)
    }

    /**
     * The tag is the class name, so every instance of this screen shares it. Play, pause and
     * release decisions compare the shared player's tag with it.
     */
    fun getPlayTag(): String {
        return javaClass.getName()
    }

    /**
     * Load-more requests the page held in pageNum, which handleMComments has already advanced.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadComments()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 1
        // Paging starts again: load-more as handleContentDetail sets it (a last page had turned it
        // off); finishRefresh clears the no-more-data state.
        mRefreshLayout.setEnableLoadMore(llCommentContainer.visibility == View.VISIBLE)
        loadComments()
    }

    /**
     * With no bean, or with shielded content (isShield not 0), the no-comment text is shown and
     * both refresh and load-more are finished, so neither spinner stays open. Otherwise the page
     * at pageNum is requested.
     */
    fun loadComments() {
        val mb = mediaBean
        if (mb == null || mb.isShield != 0) {
            tvNoComment.visibility = View.VISIBLE
            mRefreshLayout.finishLoadMore()
            mRefreshLayout.finishRefresh()
            return
        }
        val params = MQueryCommentsParams().apply {
            id = mb.id
            pageNum = this@MediaVideoDetailActivity.pageNum
            pageSize = this@MediaVideoDetailActivity.pageSize
        }
        commentPresenter!!.requestComments(params)
    }

    /**
     * Updates every listed comment whose id matches and refreshes its row. The data index is
     * mapped to the wrapper adapter's position before notifying, so header views don't shift the
     * row.
     */
    fun updatePraiseInList(commentId: String?, praiseCount: Int, isPraise: Int) {
        for (i in commentAdapter.getDataList().indices) {
            val item = commentAdapter.getDataList().get(i) as MNewsCommentResponse
            if (TextUtils.equals(item.id, commentId)) {
                item.isPraise = isPraise
                item.praiseNum = praiseCount
                val position = commentWrapperAdapter.getAdapterPosition(false, i)
                commentWrapperAdapter.notifyItemChanged(position, 2)
            }
        }
    }

    /**
     * Without a bean, the returned PageInfoBean is empty rather than null.
     */
    fun buildPageInfo(): PageInfoBean {
        val pageInfoBean = PageInfoBean()
        mediaBean?.let {
            pageInfoBean.setContentId(it.id)
            pageInfoBean.setUrl(it.url)
            pageInfoBean.setTitle(it.title)
            pageInfoBean.setPublishTime(it.publishTime)
            pageInfoBean.setMediaId(it.mediaId)
            pageInfoBean.setContentType(it.contentType)
        }
        return pageInfoBean
    }

    /**
     * Holds the same fields as buildPageInfo plus the comment page type; the page type is also
     * left unset when there is no bean.
     */
    fun buildCommentPageInfo(): PageInfoBean {
        val pageInfoBean = PageInfoBean()
        mediaBean?.let {
            pageInfoBean.setContentId(it.id)
            pageInfoBean.setContentType(it.contentType)
            pageInfoBean.setTitle(it.title)
            pageInfoBean.setUrl(it.url)
            pageInfoBean.setPublishTime(it.publishTime)
            pageInfoBean.setMediaId(it.mediaId)
            pageInfoBean.setPageType(AppConstants.COMMENT_PAGE)
        }
        return pageInfoBean
    }

    /**
     * Syncs the follow button from the local follow table. It runs only when the event's media
     * matches this content's media and this activity is not the top one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun MediaFollowHandle(event: MediaFollowEvent) {
        val bean = mediaBean
        if (bean != null && TextUtils.equals(bean.mediaId, event.mediaId) && !isTopActivity()) {
            val followDao = AppDataBase.getInstance(context).followDao()
            follow_btn.setFollowed(followDao.findByMediaId(event.mediaId) != null)
        }
    }

    /**
     * Only the one request and result code pair with data is handled. The returned bean's
     * commentTotal updates the count here and on the bean. If the bean also carries a comment, the
     * listed comment with the same id takes its child list, child count and praise state.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (10001 != requestCode || 10002 != resultCode || data == null) {
            return
        }
        val commentArticle = data.getParcelableExtra<CommentActionBean>("comment_article") ?: return
        this.commentTotal = commentArticle.commentTotal
        this.mediaBean!!.commentCount = this.commentTotal
        mBottomBar.setCommentNum(this.commentTotal)
        val mNewsCommentResponse = commentArticle.mNewsCommentResponse ?: return
        if (this.commentAdapter.getDataList().size > 0) {
            for (i in this.commentAdapter.getDataList().indices) {
                val listedComment = this.commentAdapter.getDataList().get(i) as MNewsCommentResponse
                if (TextUtils.equals(listedComment.id, mNewsCommentResponse.id)) {
                    listedComment.list = mNewsCommentResponse.list
                    listedComment.childNum = mNewsCommentResponse.childNum
                    listedComment.isPraise = mNewsCommentResponse.isPraise
                    listedComment.praiseNum = mNewsCommentResponse.praiseNum
                    this.commentAdapter.notifyItemChanged(i)
                }
            }
        }
    }

    /**
     * Back first leaves fullscreen video when the player reports that it handled the press. Only
     * otherwise are the players released, the page duration tracked from enterTime and the
     * activity closed.
     */
    override fun onBackPressed() {
        if (AudioPlayerManager.backFromFullscreen(this)) {
            return
        }
        AudioPlayerManager.releaseAll()
        PageInfoUtils.trackPageDuration(buildPageInfo(), 1.0, enterTime)
        super.onBackPressed()
    }

    override fun getStatusBarColor(): String = "#000000"

    override fun setPresenter(presenter: MediaContentDetailWrapper.Presenter?) {
        this.presenter = presenter as MediaContentDetailPresenter
    }

    /**
     * Replaces the routed bean with the fetched one, then fills the page from it. The follow
     * button is hidden when the session already holds this mediaId; otherwise it appears only for
     * same-site media. The player is set up here only if initData could not do it. Related content
     * and topics are shown, the first comment page is requested, and rewards are offered only when
     * both the content and the site allow payment.
     */
    override fun handleContentDetail(bean: MediaBean) {
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
        mediaBean = bean
        mRefreshLayout.setEnableLoadMore(llCommentContainer.visibility == View.VISIBLE)
        PageInfoUtils.trackPageLeave(buildPageInfo())
        // Posts the count and integral events for this content as soon as its detail arrives.
        EventBus.getDefault().post(AddCountEvent(mediaBean!!.id, mediaBean!!.contentType, 0))
        EventBus.getDefault().post(AddIntegralEvent(mediaBean!!.id, mediaBean!!.contentType, 0))
        commentTotal = mediaBean!!.commentCount
        mIvVipLogo.setVisibility(if (mediaBean!!.isVipAuthentication == 1) View.VISIBLE else View.GONE)
        if (!UserSession.getInstance().containsMediaId(bean.mediaId)) {
            follow_btn.visibility = if (bean.fromSameSite()) View.VISIBLE else View.GONE
            follow_btn.setFollowed(mediaBean!!.isSubScribe == 1)
        } else {
            follow_btn.visibility = View.GONE
        }

        mBottomBar.visibility = View.VISIBLE
        mBottomBar.setIsCollect(mediaBean!!.isCollect)
        mBottomBar.setPraiseInfo(mediaBean!!.praiseCount, mediaBean!!.isPraise, mediaBean!!.openPraise)
        mBottomBar.setCommentInfo(commentTotal, false, mediaBean!!.isShield, mediaBean!!.isComment)
        ll_subscribe_info.setVisibility(View.VISIBLE)
        ImageLoader.loadImageWithPlaceholders(
            3, context, iv_subscribe_logo,
            mediaBean!!.mediaHeadImg,
            R.drawable.ic_circle_replace,
            R.drawable.ic_circle_replace
        )
        tv_subscribe_name.setText(mediaBean!!.sourceName)
        tv_subscribe_sign.setText(mediaBean!!.publishTime)
        tvTitle.setText(mediaBean!!.longTitle)
        tvDesc.setText(mediaBean!!.description)

        if (!hasPlayUrl) {
            initVideoPlayer()
        }

        if (bean.relatedContentList != null && !bean.relatedContentList.isEmpty()) {
            showRelatedContent(bean.relatedContentList)
        } else {
            this.rlRelatedContent.setVisibility(View.GONE)
            this.recyclerviewAbout.setVisibility(View.GONE)
            llCommentContainer.postDelayed({ updateCommentVisibility() }, 100)
        }
        showRelatedTopics(bean.relatedTopicList)

        loadComments()

        if (mediaBean!!.isReward == 0 ||
            AppThemeInstance.getInstance().payAbility == 0
        ) {
            this.rl_reward.setVisibility(View.GONE)
        } else {
            this.rl_reward.setVisibility(View.VISIBLE)
            initRewardDialog()
        }

        // Marks the item as read once the detail has been applied.
        NewsPropertiesUtils.onItemRead(NewsItemBean(mediaBean!!.id, mediaBean!!.contentType))
    }

    override fun handleRelatedContent(newsContentResult: NewsContentResult?) {
        showRelatedContent(newsContentResult!!.list)
    }

    /**
     * Sorts failures by the name of the failing logic class. A detail failure shows the network
     * error layout only when no player was set up from the routed bean. Collect, comment and
     * praise failures show the server message as a toast, and all others are ignored.
     */
    override fun handleError(isShowToast: Boolean, clzName: String?, errorCode: Int, errorMessage: String?) {
        when {
            clzName.equals(RequestMediaContentDetailLogic::class.java.name, ignoreCase = true) -> {
                if (!hasPlayUrl) {
                    emptyView.setErrorType(EmptyLayout.NETWORK_ERROR)
                }
            }
            AddCollectLogic::class.java.name.equals(clzName, ignoreCase = true) -> {
                ToastUtils2.show(errorMessage)
            }
            CancelCollectLogic::class.java.name.equals(clzName, ignoreCase = true) -> {
                ToastUtils2.show(errorMessage)
            }
            AddCommentLogic::class.java.name.equals(clzName, ignoreCase = true) -> {
                ToastUtils2.show(errorMessage)
            }
            clzName.equals(NewsAddPraiseLogic::class.java.name, ignoreCase = true) -> {
                ToastUtils2.show(errorMessage)
            }
            clzName.equals(NewsCancelPraiseLogic::class.java.name, ignoreCase = true) -> {
                ToastUtils2.show(errorMessage)
            }
            else -> Unit
        }
    }

    /**
     * Ends both spinners, then shows the list when it already has items and the no-comment text
     * otherwise.
     */
    override fun handleRequestError(message: String?, requestCode: Int) {
        mRefreshLayout.finishRefresh()
        mRefreshLayout.finishLoadMore()
        ToastUtils2.show(message)
        if (commentAdapter.getItemCount() > 0) {
            tvNoComment.visibility = View.GONE
            recyclerViewComment.visibility = View.VISIBLE
        } else {
            recyclerViewComment.visibility = View.GONE
            tvNoComment.visibility = View.VISIBLE
        }
    }

    /**
     * Comment praise is enabled from the bean's isComment value. Load-more is switched off once
     * pageNum reaches the server's page count: with 3 pages, the response for page 3 stops paging,
     * and with 0 pages the first response does. A non-empty page goes to the adapter with a flag
     * that is true only for page 1. An empty page leaves the current items alone. pageNum is
     * advanced after every response, including empty ones.
     */
    override fun handleMComments(mNewsCommentListResponse: MNewsCommentListResponse) {

        mediaBean?.let {
            commentAdapter.setPraiseEnabled(it.isComment)
        }
        mRefreshLayout.finishLoadMore()
        if (pageNum >= mNewsCommentListResponse.pages) {
            mRefreshLayout.finishLoadMoreWithNoMoreData()
            mRefreshLayout.setEnableLoadMore(false)
        }
        if (mNewsCommentListResponse.list != null && mNewsCommentListResponse.list.size > 0) {
            recyclerViewComment.visibility = View.VISIBLE
            tvNoComment.visibility = View.GONE
            commentAdapter.resetAndAddAll(pageNum == 1, ArrayList<Any>(mNewsCommentListResponse.list))
            if (pageNum == 1) {
                mRefreshLayout.finishRefresh()
            }
        } else if (commentAdapter.getItemCount() > 0) {
            tvNoComment.visibility = View.GONE
            recyclerViewComment.visibility = View.VISIBLE
        } else {
            recyclerViewComment.visibility = View.GONE
            tvNoComment.visibility = View.VISIBLE
        }
        pageNum++
    }

    /**
     * On a successful child reply, the count goes up and the parent's preview list is edited in
     * place. With childNum 2 and preview [a, b], b is removed and the new reply is put first,
     * giving [reply, a], and childNum becomes 3. Below 2, nothing is removed.
     */
    override fun addMChildCommentSuccess(commentId: String?, parentCommentId: String?, response: MNewsCommentResponse?) {
        ToastUtils2.show(commentId)
        commentTotal++
        mBottomBar.setCommentNum(commentTotal)

        for (i in commentAdapter.getDataList().indices) {
            val mNewsCommentResponse = commentAdapter.getDataList().get(i) as MNewsCommentResponse
            if (TextUtils.equals(mNewsCommentResponse.id, parentCommentId)) {

                val commentResponses = mNewsCommentResponse.list
                var childNum = mNewsCommentResponse.childNum
                if (childNum >= 2) {
                    commentResponses.removeAt(1)
                }

                childNum++
                commentResponses.add(0, response)

                mNewsCommentResponse.list = commentResponses
                mNewsCommentResponse.childNum = childNum

                commentAdapter.notifyItemChanged(i)
            }
        }
    }

    override fun addMCommentSuccess(commentId: String?) {
        ToastUtils2.show(commentId)
    }

    override fun addMCommentFailure(code: Int, errMsg: String) {
        ToastUtils2.show(errMsg)
    }

    /**
     * For shielded content, the list and count stay unchanged after the toast. Otherwise the new
     * comment is inserted at the top, switching from the no-comment text to the list when the list
     * was empty. The count grows by one and the keyboard is closed.
     */
    override fun addMCommentSuccess(msg: String, newComment: MNewsCommentResponse?) {
        ToastUtils2.show(msg)
        if (mediaBean!!.isShield == 1) return
        if (commentAdapter.getDataList().isEmpty()) {
            recyclerViewComment.visibility = View.VISIBLE
            tvNoComment.visibility = View.GONE
        }
        commentAdapter.addItem(0, newComment)
        commentAdapter.notifyDataSetChanged()
        commentTotal++
        mBottomBar.setCommentNum(commentTotal)
        toggleSoftInput(false)
    }

    /**
     * The first argument is used as the new praise count, and 1 marks the comment praised;
     * delPraiseSuccess below passes 0.
     */
    override fun praiseSuccess(id: Int, parentId: Int, commentId: String?) {
        updatePraiseInList(commentId, id, 1)
    }

    override fun delPraiseSuccess(id: Int, parentId: Int, commentId: String?) {
        updatePraiseInList(commentId, id, 0)
    }

    override fun handleMChildComments(mNewsCommentListResponse: MNewsCommentListResponse?, msg: String?) {
    }

    override fun handleErrorMsg(errorCode: Int, errorMessage: String?) {
        ToastUtils2.show(errorMessage)
    }

    /**
     * Follow results set the same state that onViewClicked already applied before the request.
     */
    override fun handleFollowMedia(commonResponse: CommonResponse?) {
        mediaBean!!.isSubScribe = 1
        follow_btn.setFollowed(true)
    }

    override fun handleDelMedia(commonResponse: CommonResponse?) {
        mediaBean!!.isSubScribe = 0
        follow_btn.setFollowed(false)
    }

    /**
     * Both praise results go through updatePraiseState, which moves the bean's count and state and
     * broadcasts them.
     */
    override fun handleAddPraise(newsPraiseBean: NewsPraiseBean?) {
        updatePraiseState(true, 1)
    }

    override fun handleDelPraise(newsPraiseBean: NewsPraiseBean?) {
        updatePraiseState(false, 0)
    }

    /**
     * The success toast and bottom bar update happen even without a bean; the collection and
     * integral events need one.
     */
    override fun handleAddCollect(newsCollectBean: NewsCollectBean?) {
        mBottomBar.setIsCollect(1)
        ToastUtils2.show(getString(R.string.coll_success))
        mediaBean ?: return
        mediaBean?.let { bean ->
            EventBus.getDefault().post(AddCollectionEvent(bean.id))
            EventBus.getDefault().post(AddIntegralEvent(bean.id, 0, 16))
        }
    }

    override fun handleDelCollect(newsCollectBean: NewsCollectBean?) {
        mBottomBar.setIsCollect(0)
        ToastUtils2.show(getString(R.string.coll_cancel))
        EventBus.getDefault().post(CancelCollectionEvent(mediaBean!!.id))
    }

    /**
     * Resumes only if playback was running at pause time and the shared player still carries this
     * screen's tag, so another screen's video is not resumed.
     */
    override fun onResume() {
        super.onResume()
        if (wasPlaying && AudioPlayerManager.getInstance().getPlayTag() == getPlayTag()) {
            AudioPlayerManager.resumeAll()
        }
        mediaBean?.let { bean ->
            StatisticsManager.getInstance().onPageVisible(true, bean.id, bean.title, bean.url, bean.channelId, bean.channelName)
        }
    }

    /**
     * Records whether anything was playing before pausing; only a player tagged for this screen is
     * paused.
     */
    override fun onPause() {
        super.onPause()
        val videoManager = AudioPlayerManager.getInstance()
        wasPlaying = videoManager.isPlaying
        if (wasPlaying && videoManager.getPlayTag() == getPlayTag()) {
            AudioPlayerManager.pauseAll()
        }
        mediaBean?.let { bean ->
            StatisticsManager.getInstance().onPageVisible(false, bean.id, bean.title, bean.url, bean.channelId, bean.channelName)
        }
    }

    /**
     * Calls addPraise on the bean with the direction, stores the new state, refreshes the bottom
     * bar from the bean's count, and posts a StateEvent with count, id and state for any
     * subscriber.
     */
    fun updatePraiseState(praised: Boolean, praiseState: Int) {
        mediaBean!!.addPraise(praised)
        mediaBean!!.isPraise = praiseState
        mBottomBar.setPraiseInfo(mediaBean!!.praiseCount, praiseState, mediaBean!!.openPraise)
        val event = StateEvent()
        event.setPraiseCount(mediaBean!!.praiseCount)
        event.setId(mediaBean!!.id)
        event.setPraiseState(praiseState)
        EventBus.getDefault().post(event)
    }

    @OnClick(R.id.left_btn, R.id.follow_btn, R.id.iv_subscribe_logo, R.id.tv_reward, R.id.iv_audio_detail_share)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.left_btn -> onBackPressed()
            // Fast repeated taps are ignored. isSubScribe is flipped before the response arrives,
            // so the tracking flag is true for an unfollow; the result callbacks then set the same
            // value again.
            R.id.follow_btn -> {
                if (AppNavigator.isFastClick()) return
                mediaBean ?: return
                val req = FollowMediaParams().apply {
                    mediaId = mediaBean!!.mediaId
                    userId = UserSession.getInstance().userId
                }
                if (mediaBean!!.isSubScribe == 0) {
                    presenter.requestFollowMedia(req)
                    mediaBean!!.isSubScribe = 1
                } else {
                    mediaBean!!.isSubScribe = 0
                    presenter.requestDelMedia(req)
                }
                PageInfoUtils.trackCustomEvent(mediaBean!!.isSubScribe == 0, 1, mediaBean!!.mediaId)
            }

            // Opens the media's own page by id and source type; this assumes a bean is loaded.
            R.id.iv_subscribe_logo -> AppNavigator.openMediaByIdAndType(
                mediaBean!!.mediaId,
                mediaBean!!.sourceType.toString()
            )

            // Does nothing until a reward dialog exists.
            R.id.tv_reward -> if (rewardDialog != null) rewardDialog!!.show()
            R.id.iv_audio_detail_share -> {
                if (mediaBean == null) return
                handleShare()
            }
        }
    }

    /**
     * The new intent is stored before initData, so the injection reads its extras.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        initData()
    }

    /**
     * Releases the shared players only when they still carry this screen's tag, leaving another
     * screen's playback alone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (this.rewardDialog != null) {
            this.rewardDialog!!.release()
        }
        if (commentPresenter != null) {
            commentPresenter!!.destroy()
        }

        if (AudioPlayerManager.getInstance().getPlayTag() == getPlayTag()) {
            AudioPlayerManager.releaseAll()
        }
    }
}
