/*
 * Shows one news article inside a NewsDetailFragment, with a paged comment list, a bottom action
 * bar and a read-aloud button around it. initData hands off to parseIntentBean. When the intent
 * holds a free, non-link list item with a URL, parseIntentBean shows that item at once; it always
 * requests the full detail as well. handleNewsDetailResult stores the answer in articleDetail, the
 * shared state that sharing, statistics, the bottom bar and the comment checks all read. Collect,
 * praise and comment calls go out through detailPresenter or commentPresenter, and their View
 * callbacks update the bar and adapter and post EventBus events. This screen's audio listener is
 * attached to the shared player on resume and detached on back or destroy.
 */
package com.dravator.basic.news.detail

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.dravator.basic.common.widget.CustomerScrollView
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.utils.AppNavigator
import com.dravator.basic.core.utils.NewsPropertiesUtils
import com.dravator.basic.core.utils.PageInfoUtils
import com.dravator.basic.core.utils.ShareUtils
import com.dravator.basic.core.utils.StatusBarUtils
import com.dravator.basic.core.utils.TtsManager
import com.dravator.basic.core.widget.BottomBar
import com.dravator.basic.core.widget.CommentDialog
import com.dravator.basic.core.widget.media.ListAudioPlayer
import com.dravator.basic.core.widget.media.MediaType
import com.dravator.basic.dao.logic.news.AddCollectLogic
import com.dravator.basic.dao.logic.news.CancelCollectLogic
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic
import com.dravator.basic.dao.model.events.AddCollectionEvent
import com.dravator.basic.dao.model.events.AddCountEvent
import com.dravator.basic.dao.model.events.AddIntegralEvent
import com.dravator.basic.dao.model.events.CancelCollectionEvent
import com.dravator.basic.dao.model.events.ReadCountEvent
import com.dravator.basic.dao.model.events.StateEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.params.news.AddCollectParams
import com.dravator.basic.dao.model.params.news.AddCommentParams
import com.dravator.basic.dao.model.params.news.CancelCollectParams
import com.dravator.basic.dao.model.params.news.GetArticlesTxtInfoParams
import com.dravator.basic.dao.model.params.news.GetFirstCommentListParams
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams
import com.dravator.basic.dao.model.params.news.NewsDetailParams
import com.dravator.basic.dao.model.params.news.NormalCommentPraiseParams
import com.dravator.basic.dao.model.response.news.ArticleDetailResult
import com.dravator.basic.dao.model.response.news.ArticlesTxtInfoBean
import com.dravator.basic.dao.model.response.news.CommentActionBean
import com.dravator.basic.dao.model.response.news.CommentBean
import com.dravator.basic.dao.model.response.news.CommentListResult
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse
import com.dravator.basic.dao.model.response.news.NewsArticleBean
import com.dravator.basic.dao.model.response.news.NewsCollectBean
import com.dravator.basic.dao.model.response.news.NewsDetailResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.NewsPraiseBean
import com.dravator.basic.dao.presenter.news.NewsDetailActivityPresenter
import com.dravator.basic.dao.wrapper.news.NewsDetailActivityWrapper
import com.dravator.basic.news.R
import com.dravator.basic.news.R2
import com.dravator.basic.news.fragment.NewsDetailFragment
import com.dravator.module_uar.bean.param.PageInfoBean
import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecorationBuilder
import app.common.AppConstants
import com.chad.library.adapter.base.BaseQuickAdapter
import app.news.adapter.CommentAdapter2
import app.news.comment.ScreenMetrics
import advert.EditionChecks
import advert.IntegralHelper
import auth.UserSession
import router.RouterHelper
import click.guard.DensityUtil2
import click.guard.ImageLoader
import click.guard.FileUtils
import click.guard.LogUtil2
import click.guard.ThemeManager
import click.guard.ToastUtils2
import statistics.StatisticsManager
import comment.CommentPresenter
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.google.android.material.color.MaterialColors
import state.AppStateUtils
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import o2o.O2ONavigator
import audioplayer.AudioPlayerManager
import event.CommentPraiseEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.google.android.material.transition.platform.MaterialContainerTransform
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import kotlin.math.max
import kotlin.math.min

/**
 * Extras on the route fill contentId, contentType, channelId and channelName. A parcelled
 * newsItemBean read in parseIntentBean can still replace the first two.
 */
@Route(path = "/news/webDetail")
class NewsDetailActivity : BaseActivity<NewsDetailActivityPresenter?>(),
    NewsDetailActivityWrapper.View,
    CommentPresenter.CommentView2, CommentPresenter.CommentPraiseCallback,
    CommentPresenter.CommentReplyCallback {
    @JvmField
    @BindView(R2.id.appbar_layout)
    var appbar_layout: AppBarLayout? = null

    @JvmField
    @BindView(R2.id.content_view)
    var contentView: LinearLayout? = null

    @JvmField
    @BindView(R2.id.emptyLayout)
    var emptyLayout: EmptyLayout? = null

    @JvmField
    @BindView(R2.id.frame_layout)
    var frameLayout: FrameLayout? = null

    @JvmField
    @BindView(R2.id.ic_audio)
    var icAudio: ImageButton? = null

    @JvmField
    @BindView(R2.id.left_btn)
    var left_btn: ImageButton? = null

    @JvmField
    @BindView(R2.id.link_frame_layout)
    var linkFrameLayout: FrameLayout? = null

    @JvmField
    @BindView(R2.id.lottieAnimationView)
    var lottieAnimationView: LottieAnimationView? = null

    @JvmField
    @BindView(10533)
    var mBottomBar: BottomBar? = null

    @JvmField
    @BindView(R2.id.mRefreshLayout)
    var mRefreshLayout: SmartRefreshLayout? = null

    @JvmField
    @BindView(R2.id.recyclerView_comment)
    var recyclerViewComment: LRecyclerView? = null

    @JvmField
    @BindView(R2.id.right_btn)
    var rightBtn: ImageButton? = null

    @JvmField
    @BindView(R2.id.rl_comment_layout)
    var rlCommentLayout: LinearLayout? = null

    @JvmField
    @BindView(R2.id.rl_reward)
    var rlReward: RelativeLayout? = null

    @JvmField
    @BindView(R2.id.rl_news_container)
    var rl_news_container: RelativeLayout? = null

    @JvmField
    @BindView(R2.id.scrollView)
    var scrollView: CustomerScrollView? = null

    @JvmField
    @BindView(R2.id.tv_no_comment)
    var tvNoComment: TextView? = null
    /**
     * Built in initRequestParams from contentId and sent by the bottom bar's collect action. It
     * stays null until showDetailContent has run.
     */
    var addCollectParams: AddCollectParams? = null

    /**
     * 收藏取消收藏参数
     */
    var cancelCollectParams: CancelCollectParams? = null

    /**
     * 评论列表适配器
     */
    var commentAdapter: CommentAdapter2<CommentBean>? = null

    /**
     * 评论数量
     */
    var commentCount = 0

    /**
     * 评论是否开启
     */
    var commentEnabled = 0
    /**
     * Created anew on every setupCommentList call. loadCommentList, replies and comment praise all
     * use it, so it must exist before any comment request is made.
     */
    lateinit var commentPresenter: CommentPresenter

    /**
     * 内容显示类型(webView 或 普通页面)
     */
    var contentMode = 0

    /**
     * 新闻ID
     */
    @JvmField
    @Autowired(name = "contentId")
    var contentId: String? = null

    /**
     * 内容类型
     */
    @JvmField
    @Autowired(name = "contentType")
    var contentType = 0

    /**
     * 频道ID
     */
    @JvmField
    @Autowired
    var channelId: String? = null

    /**
     * 频道名称
     */
    @JvmField
    @Autowired
    var channelName: String? = null

    /**
     * The list item parcelled into the intent under newsItemBean, or null when the screen was
     * opened by id alone. isNrrNews, the sharing fallback and the audio id checks read it.
     */
    var newsItem: NewsItemBean? = null
    /**
     * Set through setPresenter. initData calls it right away, so it has to be set before initData
     * runs.
     */
    lateinit var detailPresenter: NewsDetailActivityWrapper.Presenter
    /**
     * Created once by showDetailContent; later calls only load a new URL into it. Scroll sync, the
     * scroll proportion and finish use it only when it is non-null.
     */
    var detailFragment: NewsDetailFragment? = null

    /**
     * 评论列表的包装适配器
     */
    lateinit var lRecyclerAdapter: LRecyclerViewAdapter

    /**
     * 点赞接口参数
     */
    var praiseParams: NewsAddPraiseParams? = null
    /**
     * The server's detail, which stays null until handleNewsDetailResult receives one. Every
     * bottom bar action returns early while it is null.
     */
    var articleDetail: ArticleDetailResult? = null

    /**
     * 手指抬起时记录的 scrollY
     */
    var savedScrollY = 0

    /**
     * webView 加载完成标记
     */
    var webPageFinished = false

    /**
     * 主线程 Handler，用于延迟同步滚动位置
     */
    val handler: Handler = Handler()

    /**
     * 是否已用列表携带的信息先展示内容
     */
    var usingLinkFallback = false
    /**
     * A trimmed copy of newsItem, handed to the audio player as the only list entry.
     * handleArticlesTxtInfo fills its title and txt before startVoice plays it. It is null when no
     * newsItemBean came in, and then the text response is ignored.
     */
    var voiceItem: NewsItemBean? = null
    /**
     * Keeps icAudio in step with the shared player. onBegin and onStart show the playing icon only
     * when the player's current entry has newsItem's id. Pause, close and finish restore the
     * headset icon. onBackPressed sets this field to null, and onDestroy detaches it only while it
     * is still the player's listener.
     */
    var audioListener: ListAudioPlayer.AudioStateListener? = object : ListAudioPlayer.AudioStateListener {
        override fun onBegin() {
            if (AudioPlayerManager.getInstance().currentPlayer() != null) {
                val listAudioPlayer: ListAudioPlayer =
                    AudioPlayerManager.getInstance().currentPlayer()
                // The size check keeps getPlayPosition inside the list before it is used as an
                // index. For example, position 3 with a 3-item list skips the update.
                if (listAudioPlayer.getPlayList() != null && listAudioPlayer.getPlayList().size
                    > listAudioPlayer.getPlayPosition()
                ) {
                    val newsItemBean: NewsItemBean? =
                        listAudioPlayer.getPlayList().get(listAudioPlayer.getPlayPosition()) as NewsItemBean?
                    if (newsItemBean != null && newsItem != null && TextUtils.equals(
                            newsItemBean.id,
                            newsItem!!.id
                        )
                    ) {
                        updateVoiceIcon()
                    }
                }
            }
        }

        override fun onStart() {
            val listAudioPlayer: ListAudioPlayer =
                AudioPlayerManager.getInstance().currentPlayer()
            if (listAudioPlayer.getPlayList() != null && listAudioPlayer.getPlayList().size
                > listAudioPlayer.getPlayPosition()
            ) {
                val newsItemBean: NewsItemBean? =
                    listAudioPlayer.getPlayList().get(listAudioPlayer.getPlayPosition()) as NewsItemBean?
                if (newsItemBean != null && newsItem != null && TextUtils.equals(
                        newsItemBean.id,
                        newsItem!!.id
                    )
                ) {
                    updateVoiceIcon()
                }
            }
        }

        override fun onPause() {
            icAudio!!.setImageResource(R.drawable.vc_headset)
        }

        override fun onClose() {
            if (icAudio != null) {
                icAudio!!.setImageResource(R.drawable.vc_headset)
            }
        }

        override fun onFinish() {
            if (icAudio != null) {
                icAudio!!.setImageResource(R.drawable.vc_headset)
            }
        }
    }

    /**
     * 是否支持评论区：
     * - NRR 新闻：不显示
     * - 详情未加载或屏蔽评论(isShield != 0)：不显示
     * - 其他：显示
     */
    fun canShowComments(): Boolean {
        if (isNrrNews()) return false
        // A detail with isShield 0 is required, so any other shield value hides comments.
        // loadCommentList checks this before every page request.
        return articleDetail != null && articleDetail!!.isShield == 0
    }

    /** 判断当前是否是 NRR 新闻 */
    fun isNrrNews(): Boolean {
        return newsItem != null && newsItem!!.isNRR
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestFeature is accepted only before content is added to the window, so it comes ahead
        // of super.onCreate together with the shared element callback.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        setEnterSharedElementCallback(MaterialContainerTransformSharedElementCallback())
        super.onCreate(savedInstanceState)
        StatusBarUtils.setImmersive(this)
        val layoutParams: RelativeLayout.LayoutParams =
            appbar_layout!!.getLayoutParams() as RelativeLayout.LayoutParams
        // Immersive mode lets content draw under the status bar, so the app bar is pushed down by
        // that bar's height. For example, a 72 px status bar gives a 72 px top margin.
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this)
        // The container gets the transition name that the enter and return transitions below
        // animate.
        findViewById<View>(R.id.rl_news_container).transitionName = "skipDetail"
        this.window.sharedElementEnterTransition = createSharedElementTransition(true)
        this.window.sharedElementReturnTransition = createSharedElementTransition(false)
    }

    /**
     * 创建共享元素转场动画
     *
     * @param entering 是否是进入动画
     */
    fun createSharedElementTransition(entering: Boolean): MaterialContainerTransform {
        val materialContainerTransform: MaterialContainerTransform =
            MaterialContainerTransform(
                this,  /* entering= */
                entering
            )
        // The morphing container is filled with the theme's colorSurface, resolved from
        // rl_news_container. Only that view is targeted, over 500 ms.
        materialContainerTransform.setContainerColor(
            MaterialColors.getColor(
                findViewById(R.id.rl_news_container),
                com.google.android.material.R.attr.colorSurface
            )
        )
        materialContainerTransform.addTarget(R.id.rl_news_container)
        materialContainerTransform.setDuration(500)
        return materialContainerTransform
    }

    override fun hideTitleBar(flag: Boolean) {
        super.hideTitleBar(flag)
        appbar_layout!!.setVisibility(if (flag) View.VISIBLE else View.GONE)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initData() {
        // onNewIntent also runs this method again. Each call therefore rebinds the bottom bar
        // listener, re-injects and re-reads the intent.
        left_btn!!.setVisibility(View.VISIBLE)
        left_btn!!.setImageResource(R.drawable.ic_left_back_black)
        rightBtn!!.setImageResource(R.drawable.ic_share_black)
        icAudio!!.setImageResource(R.drawable.vc_headset)
        ImageLoader.clearImage(this, icAudio)
        // Every callback returns early while articleDetail is null, so the bar does nothing until
        // the detail has arrived.
        mBottomBar!!.setBottomClickListener(object : BottomBar.BottomBarListener {
            override fun share() {
                if (articleDetail == null) {
                    return
                }
                handleShare(true)
            }

            override fun addCommentListener(content: String) {
                val result: ArticleDetailResult? = articleDetail
                if (result == null) {
                    return
                }
                // An empty replyId and an empty firstCommentId make this a top-level comment,
                // which addCommentSuccess later puts at the top of the list.
                addComment("", content, "", result.id)
            }

            override fun commentIconListener() {
                if (articleDetail == null) {
                    return
                }
                gotoCommentDetail()
            }

            override fun skipToCommentList() {
                if (articleDetail == null) {
                    return
                }
                gotoCommentDetail()
            }

            override fun collectClickListener(isCollect: Int) {
                val result: ArticleDetailResult = articleDetail ?: return
                // isCollect is the bar's current state: 0 adds the collection and any other value
                // cancels it. The bar only flips once the server answers, in handleAddCollect or
                // handleCancelCollect.
                if (isCollect == 0) {
                    detailPresenter.addCollect(addCollectParams)
                    PageInfoUtils.onPageInfoReady(buildPageInfo())
                } else {
                    detailPresenter.cancelCollect(cancelCollectParams)
                }
                StatisticsManager.getInstance().trackCollect(
                    isCollect == 0,
                    result.id,
                    result.title,
                    result.url,
                    result.channelId,
                    result.channelName
                )
            }

            override fun praiseClickListener(isPraise: Int) {
                if (articleDetail == null) {
                    return
                }
                togglePraise(isPraise)
            }
        })
        // Injection runs before setContentType and parseIntentBean read contentType and contentId.
        // parseIntentBean may still replace both from the parcelled item.
        RouterHelper.getInstance().inject(this)
        // Refresh and load more both start disabled. handleNormalComments turns load more on once
        // a comment page comes back non-empty.
        setupRefreshLayout()
        this.emptyLayout!!.setOnLayoutClickListener { v -> this.onEmptyLayoutClick(v) }
        this.detailPresenter.setContentType(this.contentType)
        parseIntentBean()
        // Receives contentId as it stands after parseIntentBean, so a parcelled item's id wins
        // over the routed one.
        IntegralHelper.addReadIntegral(this, contentId)

        // onScrollTouch always returns false, so the scroll view still handles every touch; the
        // listener only records finger lifts.
        this.scrollView!!.setOnTouchListener(View.OnTouchListener { v, event ->
            this.onScrollTouch(
                v,
                event
            )
        })
    }

    private fun onEmptyLayoutClick(v: View?) {
        // Retries the detail request with the current contentId and contentType.
        requestNewsDetail()
    }

    /**
     * 手指抬起时记录 scrollY，50ms 后同步滚动位置
     */
    private fun onScrollTouch(v: View?, event: MotionEvent?): Boolean {
        // Any earlier pending sync is dropped so only the latest lift is handled.
        if (event!!.action == MotionEvent.ACTION_UP) {
            handler.removeCallbacksAndMessages(null)
            savedScrollY = this.scrollView!!.getScrollY()
            handler.postDelayed(Runnable { restoreScrollPosition() }, 50)
        }
        return false
    }

    /**
     * 滚动停止后把 scrollY 同步给详情 Fragment，仍在滚动时 500ms 后再检查
     */
    fun restoreScrollPosition() {
        // A nonzero saved offset is cleared and the check is queued again for 500 ms later, so the
        // sync happens on the second pass. A lift at scrollY 0 syncs on the first pass. For
        // example, a lift at 300 px syncs about 550 ms after the finger rises, and a lift at 0
        // syncs after 50 ms.
        if (savedScrollY != 0) {
            savedScrollY = 0
            if (handler != null) {
                handler.postDelayed(Runnable { restoreScrollPosition() }, 500)
            }
        } else if (detailFragment != null) {
            val scrollView: CustomerScrollView? = this.scrollView
            if (scrollView != null) {
                // The current offset, not the saved one, is passed through pxToDp before it
                // reaches the fragment.
                detailFragment!!.setScrollY(DensityUtil2.pxToDp(scrollView.getScrollY().toFloat()))
            }
        }
    }

    override fun onDestroy() {
        // Pending scroll syncs are dropped first, so none of them runs after teardown.
        handler.removeCallbacksAndMessages(null)
        // The visit duration is reported with the scroll proportion and enterTime. This happens
        // before super.onDestroy, while the views that getScrollProportion measures still exist.
        PageInfoUtils.trackPageDuration(
            buildPageInfo(),
            getScrollProportion(),
            enterTime
        )
        if (articleDetail != null && !TextUtils.isEmpty(articleDetail!!.url)) {
            // The article url is passed to deleteFile as a local path, as in onBackPressed. A
            // blank url skips the call.
            FileUtils.deleteFile(File(articleDetail!!.url))
        }
        // Only this screen's own listener is detached: the screen below may have set its own in
        // onResume before this one is destroyed.
        if (AudioPlayerManager.getInstance().currentPlayer() != null
            && AudioPlayerManager.getInstance().currentPlayer().stateListener === audioListener
        ) {
            AudioPlayerManager.getInstance().currentPlayer().setListener(null)
        }
        toggleSoftInput(false)
        super.onDestroy()
    }

    override fun finish() {
        if (detailFragment != null) {
            // The fragment's onDestroyView is called directly, before the activity starts
            // finishing.
            detailFragment!!.onDestroyView()
        }
        super.finish()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with trackPlayback(true, …) in onResume. Both calls carry the scroll proportion at
        // that moment.
        if (articleDetail != null) {
            StatisticsManager.getInstance().trackPlayback(
                false, articleDetail!!.id, articleDetail!!.title, articleDetail!!.url,
                articleDetail!!.channelId, articleDetail!!.channelName, getScrollProportion()
            )
        }
    }

    override fun onResume() {
        super.onResume()
        if (AudioPlayerManager.getInstance().currentPlayer() != null) {
            // Each resume reattaches this screen's listener, because another screen may have
            // replaced it, then refreshes the headset icon from the player state.
            AudioPlayerManager.getInstance().currentPlayer().setListener(audioListener)
            setVoiceState()
        } else {
            icAudio!!.setImageResource(R.drawable.vc_headset)
        }
        if (articleDetail != null) {
            StatisticsManager.getInstance().trackPlayback(
                true, articleDetail!!.id, articleDetail!!.title, articleDetail!!.url,
                articleDetail!!.channelId, articleDetail!!.channelName, getScrollProportion()
            )
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent comes first, so the re-run initData, the injection and parseIntentBean all
        // read the new extras instead of the launching ones.
        setIntent(intent)
        initData()
    }

    override fun onBackPressed() {
        // When the player consumes the back press, nothing else runs and the listener stays
        // attached.
        if (AudioPlayerManager.consumeBackPress(this)) {
            return
        }
        if (articleDetail != null && !TextUtils.isEmpty(articleDetail!!.url)) {
            FileUtils.deleteFile(File(articleDetail!!.url))
        }
        // Unlike onDestroy, this clears the player's listener whichever listener it currently
        // holds.
        this.audioListener = null
        if (AudioPlayerManager.getInstance().currentPlayer() != null) {
            AudioPlayerManager.getInstance().currentPlayer().setListener(null)
        }
        toggleSoftInput(false)
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request and result code pair carries a CommentActionBean. Every result,
        // matching or not, still reaches UMShareAPI at the end.
        if (
            10001 == requestCode && 10002 == resultCode
        ) {
            if (data != null) {
                val commentActionBean: CommentActionBean? =
                    data.getParcelableExtra<CommentActionBean>("comment_article")
                if (commentActionBean != null) {
                    // The total from the comments screen replaces commentCount outright rather
                    // than being added to it.
                    this.commentCount = commentActionBean.getCommentTotal()
                    mBottomBar!!.setCommentNum(this.commentCount)
                    if (articleDetail != null) {
                        articleDetail!!.setCommentCount(commentActionBean.getCommentTotal())
                    }
                    val remoteBean: CommentBean? = commentActionBean.commentBean
                    if (remoteBean == null) {
                        // The article's comments screen answers with no comment: its posts show on a reload.
                        pageNum = 1
                        loadCommentList()
                        return
                    }
                    val adapter: CommentAdapter2<CommentBean>? = this.commentAdapter
                    if (adapter != null && adapter.getDataList().size > 0) {
                        // Every row whose id matches the returned comment takes its child list,
                        // child count and praise state, and is then rebound.
                        for (i in 0..<adapter.getDataList().size) {
                            val item: CommentBean = adapter.getDataList()[i]
                            if (TextUtils.equals(item.id, remoteBean.id)) {
                                item.setList(remoteBean.list)
                                item.childNum = remoteBean.childNum
                                item.isPraise = remoteBean.isPraise
                                item.praiseNum = remoteBean.praiseNum
                                adapter.notifyItemChanged(i)
                            }
                        }
                    }
                }
            }
        }
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommentPraiseEvent(event: CommentPraiseEvent) {
        if (event.isPraise()) {
            praiseSuccess(event.getPraiseNum(), 0, event.getCommentId())
        } else {
            delPraiseSuccess(event.getPraiseNum(), 0, event.getCommentId())
        }
    }

    override fun getContentView(): Int {
        return R.layout.activity_news_detail
    }

    override fun isEventBus(): Boolean {
        return true
    }

    override fun showShareButton(show: Boolean) {
        rightBtn!!.setVisibility(if (show) View.VISIBLE else View.GONE)
    }

    /**
     * Request errors and status messages are only shown as toasts; no local state is rolled back.
     */
    override fun handleRequestError(errorString: String?, requestCode: Int) {
        ToastUtils2.show(errorString)
    }

    override fun handleErrorMsg(status: Int, message: String?) {
        ToastUtils2.show(message)
    }

    override fun handleAddCollect(newsCollectBean: NewsCollectBean?) {
        // The bar switches to collected only after the server confirms. The events tell other
        // screens about the change, keyed by contentId.
        mBottomBar!!.setIsCollect(1)
        ToastUtils2.show(getString(R.string.coll_success))
        EventBus.getDefault().post(AddCollectionEvent(contentId))
        EventBus.getDefault().post(AddIntegralEvent(contentId, 0, 16))
    }

    override fun handleCancelCollect(newsCollectBean: NewsCollectBean?) {
        mBottomBar!!.setIsCollect(0)
        ToastUtils2.show(getString(R.string.coll_cancel))
        EventBus.getDefault().post(CancelCollectionEvent(contentId))
    }

    override fun handleAddPraise(newsPraiseBean: NewsPraiseBean?) {
        // The state becomes isPraise on the detail, and the boolean is passed to
        // ArticleDetailResult.addPraise.
        updatePraiseState(1, true)
    }

    override fun handleCancelPraise(newsPraiseBean: NewsPraiseBean?) {
        updatePraiseState(0, false)
    }

    override fun handleNewsDetailResult(newsDetailResult: NewsDetailResult) {
        // A null detail leaves the list-item fallback on screen when one is showing; otherwise the
        // error layout appears.
        articleDetail = newsDetailResult.articleDetailResult
        if (articleDetail == null && !usingLinkFallback) {
            emptyLayout!!.setErrorType(EmptyLayout.NETWORK_ERROR)
            return
        }
        val detail: ArticleDetailResult? = articleDetail
        if (detail == null) {
            return
        }
        // 详情就绪前收到的海报分享询问，在此补发回调
        val shareCallback: ((Boolean) -> Unit)? = pendingShareCallback
        // A poster share query that arrived while no share info existed is answered now that the
        // detail is known.
        if (shareCallback != null) {
            jsBridgeShareNeedPoster(shareCallback)
        }
        // For linkType 1 the URL may open in a client screen. When O2ONavigator takes it, this
        // screen finishes on arrival and nothing below runs.
        if (detail.linkType == 1
            && O2ONavigator.handleClientUrlWithCallback(
                this,
                detail.url,
                object : NavCallback() {
                    override fun onArrival(postcard: Postcard?) {
                        this@NewsDetailActivity.finish()
                    }
                })
        ) {
            return
        }
        this.commentEnabled = detail.isComment
        // The audio button shows only for linkType 0 with contentType 1 or 11. For example,
        // linkType 0 with contentType 2 hides it.
        icAudio!!.setVisibility(if (detail.linkType == 0 && (detail.contentType == 1 || detail.contentType == 11)) View.VISIBLE else View.GONE)
        // Empty channel fields fall back to the routed or list-item values, so statistics and
        // sharing still carry a channel.
        if (TextUtils.isEmpty(detail.channelId)) {
            detail.channelId = this.channelId
        }
        if (TextUtils.isEmpty(detail.channelName)) {
            detail.channelName = this.channelName
        }
        // NRR items always use mode 1; otherwise linkType decides. showDetailContent treats 0 as
        // frame_layout and any other value as link_frame_layout.
        this.contentMode = if (isNrrNews()) 1 else detail.linkType
        mBottomBar!!.updatePraise(detail.praiseCount, detail.isPraise, detail.openPraise)
        mBottomBar!!.setIsCollect(detail.isCollect)

        commentCount = detail.commentCount
        //外链页面在评论与点赞都已关闭或不显示底栏时，隐藏底边栏
        if (this.contentMode == 1 && ((detail.isShield == 1 && detail.isComment == 0 && detail.openPraise == 0) || detail.footShow == 0)) {
            mBottomBar!!.setVisibility(View.GONE)
        } else {
            // configure receives the count, whether this is link mode, the shield flag and the
            // comment flag. In mode 0 the bar is always visible.
            mBottomBar!!.setVisibility(View.VISIBLE)
            mBottomBar!!.configure(
                commentCount,
                contentMode == 1, detail.isShield, commentEnabled
            )
        }
        this.emptyLayout!!.hide()
        rightBtn!!.setVisibility(View.VISIBLE)
        // The scroll listener is set only once a detail exists, because onNestedScrollChanged
        // reads isShield and the frame heights.
        this.scrollView!!.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            this@NewsDetailActivity.onNestedScrollChanged(
                view,
                scrollX,
                scrollY,
                oldScrollX,
                oldScrollY
            )
        })
        reportReadCount()
        // When fallback content is already showing, the fragment is not rebuilt. Only the adapter
        // learns the fresh isComment, which decides whether comment praise is enabled.
        if (!usingLinkFallback) {
            showDetailContent(contentMode, articleDetail!!)
        } else if (this.commentAdapter != null) {
            commentAdapter!!.setPraiseEnabled(detail.isComment)
            commentAdapter!!.notifyDataSetChanged()
        }
        //只允许webView加载完成后去请求评论
        if (this.webPageFinished) {
            // When the page has not finished yet, onWebViewPageFinished makes the request instead.
            // Comments therefore load after whichever of the two events comes second.
            loadCommentList()
        }
        StatisticsManager.getInstance().trackPlayback(
            true, detail.id, detail.title, detail.url, detail.channelId,
            detail.channelName, getScrollProportion()
        )
        //外链显示的页面记录已读
        if (this.contentMode == 1) {
            NewsPropertiesUtils.onItemRead(NewsItemBean(detail.id, detail.contentType))
        }
    }

    fun gotoCommentDetail() {
        // The comments screen receives the detail together with the current commentCount.
        val commentActionBean: CommentActionBean = CommentActionBean()
        commentActionBean.setArticleDetailResult(this.articleDetail)
        commentActionBean.setCommentTotal(this.commentCount)
        AppNavigator.openNewsComments(
            commentActionBean, activity,
            buildPageInfo()
        )
    }

    override fun delPraiseSuccess(praiseNum: Int, status: Int, commentId: String?) {
        if (this.commentAdapter == null) return
        // Each matching row takes the server's count and a cleared praise flag.
        // getAdapterPosition(false, i) maps the data index into the wrapping LRecyclerViewAdapter,
        // and the payload 1 asks for a partial rebind.
        for (i in 0..<this.commentAdapter!!.getDataList().size) {
            val commentBean: CommentBean = commentAdapter!!.getDataList()[i]
            if (TextUtils.equals(commentId, commentBean.id)) {
                commentBean.praiseNum = praiseNum
                commentBean.isPraise = 0
                commentAdapter!!.getDataList().set(i, commentBean)
                lRecyclerAdapter.notifyItemChanged(
                    lRecyclerAdapter.getAdapterPosition(
                        false,
                        i
                    ), 1
                )
            }
        }
    }

    override fun setPresenter(presenter: NewsDetailActivityWrapper.Presenter) {
        this.detailPresenter = presenter
    }

    override fun addCommentFailure(status: Int, message: String?) {
        ToastUtils2.show(message)
    }

    override fun addCommentSuccess(message: String?) {
        ToastUtils2.show(message)
    }

    override fun addCommentSuccess(message: String?, commentBean: CommentBean, replyInfo: String?) {
        ToastUtils2.show(message)
        // Nothing changes on screen when the detail is missing or isShield is 1. A blank
        // firstCommentId marks a top-level comment; otherwise the new comment is a reply under the
        // comment with that id.
        if (articleDetail != null && articleDetail!!.isShield != 1) {
            if (TextUtils.isEmpty(commentBean.firstCommentId)) {
                this.commentCount++
                mBottomBar!!.setCommentNum(this.commentCount)
                // The first comment on an empty list also swaps the no-comment text for the list.
                if (this.commentAdapter!!.getDataList().size == 0) {
                    tvNoComment!!.setVisibility(View.GONE)
                    recyclerViewComment!!.setVisibility(View.VISIBLE)
                }
                // The new comment goes to the top, and the bar count rises by one, for example
                // from 7 to 8.
                commentAdapter!!.addItem(0, commentBean)
                commentAdapter!!.notifyDataSetChanged()
            } else {
                for (commentIndex in 0..<this.commentAdapter!!.getDataList().size) {
                    val commentAddChildBean: CommentBean =
                        commentAdapter!!.getDataList()[commentIndex]
                    if (TextUtils.equals(commentAddChildBean.id, commentBean.firstCommentId)) {
                        var childNum: Int = commentAddChildBean.childNum
                        val childList: MutableList<CommentBean> = commentAddChildBean.list
                        // The preview keeps the newest replies. With childNum 2 and children [A,
                        // B], B is dropped and the list becomes [new, A] with childNum 3. The
                        // removal expects the child list to hold at least two entries whenever
                        // childNum is 2 or more.
                        if (childNum >= 2) {
                            childList.removeAt(1)
                        }
                        childList.add(0, commentBean)
                        commentAddChildBean.setList(childList)
                        childNum++
                        commentAddChildBean.childNum = childNum
                        commentAdapter!!.getDataList().set(commentIndex, commentAddChildBean)
                        commentAdapter!!.notifyItemChanged(commentIndex)
                    }
                }
            }
        }
    }

    override fun handleNormalComments(commentListResult: CommentListResult) {
        // Any load-more spinner is stopped first, whichever branch follows.
        mRefreshLayout!!.finishLoadMore()
        if (commentListResult.list != null && commentListResult.list.size > 0
        ) {
            mRefreshLayout!!.setEnableLoadMore(true)
            tvNoComment!!.setVisibility(View.GONE)
            recyclerViewComment!!.setVisibility(View.VISIBLE)
            // The flag is true only for page 1, so the first page is handed over as a reset and
            // later pages as additions.
            commentAdapter!!.resetAndAddAll(this.pageNum == 1, commentListResult.list)
        } else {
            // An empty page ends paging. The no-comment text shows only when no earlier page left
            // rows; for example, an empty page 3 keeps the rows of pages 1 and 2 visible.
            mRefreshLayout!!.setEnableLoadMore(false)
            if (commentAdapter!!.getDataList().isEmpty()) {
                tvNoComment!!.setVisibility(View.VISIBLE)
                recyclerViewComment!!.setVisibility(View.GONE)
            } else {
                tvNoComment!!.setVisibility(View.GONE)
                recyclerViewComment!!.setVisibility(View.VISIBLE)
            }
        }
        // Posted to the layout's message queue, so the visibility check runs after this callback
        // has returned.
        rlCommentLayout!!.post(Runnable { updateCommentLayoutVisibility() })
    }

    /**
     * 根据当前状态刷新评论布局可见性
     * 屏蔽评论(isShield==1)且关闭评论(commentEnabled==0)→ 隐藏；其余情况全部显示
     */
    private fun updateCommentLayoutVisibility() {
        if (rlCommentLayout == null) return
        // A missing detail never hides the layout, since shouldHide needs a non-null detail.
        val shouldHide: Boolean =
            commentEnabled == 0 && articleDetail != null && articleDetail!!.isShield == 1
        rlCommentLayout!!.setVisibility(if (shouldHide) View.GONE else View.VISIBLE)
    }

    override fun handleNormalChildComments(commentListResult: CommentListResult?) {
    }

    override fun praiseSuccess(praiseNum: Int, status: Int, commentId: String?) {
        if (this.commentAdapter == null) return
        for (i in 0..<this.commentAdapter!!.getDataList().size) {
            val commentBean: CommentBean = commentAdapter!!.getDataList()[i]
            if (TextUtils.equals(commentId, commentBean.id)) {
                commentBean.praiseNum = praiseNum
                commentBean.isPraise = 1
                commentAdapter!!.getDataList().set(i, commentBean)
                lRecyclerAdapter.notifyItemChanged(
                    lRecyclerAdapter.getAdapterPosition(
                        false,
                        i
                    ), 1
                )
            }
        }
    }

    override fun handleArticlesTxtInfo(getArticlesTxtInfoResponse: GetArticlesTxtInfoResponse?) {
        // Without voiceItem there is nothing to read aloud, so the response is dropped.
        if (voiceItem == null) return
        // A failed or empty response leaves the voice idle without any message.
        if (getArticlesTxtInfoResponse != null && getArticlesTxtInfoResponse.isSuccess()) {
            val list = getArticlesTxtInfoResponse.list
            if (list != null && !list.isEmpty()) {
                // Only the first entry is used. Its title also leads the spoken text, separated
                // from the body by two spaces.
                voiceItem!!.title = (list.get(0) as ArticlesTxtInfoBean).title
                voiceItem!!.txt = (list.get(0) as ArticlesTxtInfoBean).title + "  " +
                        (list.get(0) as ArticlesTxtInfoBean).txt
                startVoice()
            }
        }
    }

    /**
     * 按显示类型添加详情 Fragment（已存在时重新加载地址），并初始化评论区。
     */
    fun showDetailContent(contentMode: Int, detailResult: ArticleDetailResult) {
        // The fragment is added once, into frame_layout for mode 0 and link_frame_layout
        // otherwise. Any later call only loads the new URL into the existing fragment and keeps
        // its container.
        if (detailFragment == null) {
            detailFragment = NewsDetailFragment.newInstance(detailResult)
            // commitAllowingStateLoss lets the add go through even after the activity state has
            // been saved; the add is then not part of that saved state.
            getSupportFragmentManager().beginTransaction().add(
                if (contentMode == 0)
                    R.id.frame_layout
                else
                    R.id.link_frame_layout, detailFragment!!
            ).commitAllowingStateLoss()
        } else {
            detailFragment!!.loadUrl(detailResult.url)
        }
        // Mode 0 shows mRefreshLayout and hides the link frame; other modes do the reverse.
        if (contentMode == 0) {
            linkFrameLayout!!.setVisibility(View.GONE)
            mRefreshLayout!!.setVisibility(View.VISIBLE)
        } else {
            linkFrameLayout!!.setVisibility(View.VISIBLE)
            val params: RelativeLayout.LayoutParams =
                linkFrameLayout!!.getLayoutParams() as RelativeLayout.LayoutParams
            // In link mode the frame fills the screen below the status bar and the app bar. For
            // example, 2400 − 80 − 168 gives 2152 px.
            params.height =
                (ScreenMetrics.screenHeight() - ScreenMetrics.statusBarHeight(this)) -
                        appbar_layout!!.getMeasuredHeight()
            linkFrameLayout!!.setLayoutParams(params)
            mRefreshLayout!!.setVisibility(View.GONE)
        }
        // Request params, the comment list and the refresh layout are rebuilt on every call, so a
        // new adapter and a new CommentPresenter replace any earlier ones.
        initRequestParams()
        setupCommentList()
        setupRefreshLayout()
    }

    fun parseIntentBean() {
        // A parcelled item overrides the routed contentId and contentType. It replaces the channel
        // fields only when its article bean holds non-empty values.
        val newsItemBean: NewsItemBean? = intent.getParcelableExtra<NewsItemBean>("newsItemBean")
        this.newsItem = newsItemBean
        var newsArticleBean: NewsArticleBean? = null
        if (newsItemBean != null) {
            newsArticleBean = newsItemBean.getArticleBean()
            this.contentId = newsItemBean.id
            this.contentType = newsItemBean.contentType
            if (newsArticleBean != null && !TextUtils.isEmpty(newsArticleBean.channelId)) {
                this.channelId = newsArticleBean.channelId
            }
            if (newsArticleBean != null && !TextUtils.isEmpty(newsArticleBean.channelName)) {
                this.channelName = newsArticleBean.channelName
            }
            this.voiceItem = NewsItemBean()
            this.voiceItem!!.contentId = newsItemBean.contentId
            this.voiceItem!!.contentType = newsItemBean.contentType
            this.voiceItem!!.articleBean = newsItemBean.articleBean
            this.voiceItem!!.id = newsItemBean.id
            this.voiceItem!!.signType = newsItemBean.signType
            // Comments default to off when the item carries no article bean.
            this.commentEnabled = if (newsArticleBean == null) 0 else newsArticleBean.isComment
        }
        /**
         * 有 URL、非付费且非外链时，先用列表携带的信息展示内容。
         */
        if (this.newsItem != null && newsArticleBean != null
            && !TextUtils.isEmpty(newsArticleBean.url)
            && !(newsArticleBean.payAmount > 0.0) && newsArticleBean.linkType == 0
        ) {
            // The error layout is hidden because content is about to show without waiting for the
            // server.
            emptyLayout!!.setErrorType(EmptyLayout.HIDE_LAYOUT)
            // 用列表携带的信息先展示内容
            val detailResult: ArticleDetailResult = ArticleDetailResult()
            detailResult.contentType = this.contentType
            detailResult.id = this.contentId
            detailResult.title = newsArticleBean.title
            detailResult.mCoverImg_s = newsArticleBean.coverImg_s
            detailResult.url = newsArticleBean.url
            detailResult.linkType = newsArticleBean.linkType
            detailResult.isComment = newsArticleBean.isComment
            // Only linkType 0 reaches this branch, so NRR items get mode 1 and all others mode 0.
            showDetailContent(
                if (isNrrNews()) 1 else newsArticleBean.linkType, detailResult
            )
            this.commentEnabled = newsArticleBean.isComment
            // Set after showDetailContent, so the later detail response does not rebuild the
            // fragment, and detail errors keep this content on screen.
            this.usingLinkFallback = true
            // 仍然请求完整详情
            requestNewsDetail()
        } else {
            requestNewsDetail()
        }
        // The listener is attached before setVoiceState, so later player events also reach this
        // screen.
        if (AudioPlayerManager.getInstance().currentPlayer() != null) {
            AudioPlayerManager.getInstance().currentPlayer().setListener(audioListener)
        }
        setVoiceState()
    }

    fun initRequestParams() {
        // All three requests use contentId as it stands now, so they must be built after
        // parseIntentBean has settled it. The cancel request carries the id in a contentIds field.
        val addCollectParams: AddCollectParams = AddCollectParams()
        addCollectParams.contentId = this.contentId
        this.addCollectParams = addCollectParams
        val cancelCollectParams: CancelCollectParams = CancelCollectParams()
        cancelCollectParams.contentIds = this.contentId
        this.cancelCollectParams = cancelCollectParams
        val newsAddPraiseParams: NewsAddPraiseParams = NewsAddPraiseParams()
        newsAddPraiseParams.id = this.contentId
        this.praiseParams = newsAddPraiseParams
    }

    fun setupRefreshLayout() {
        // Pull to refresh stays off. Load more is switched on only by handleNormalComments.
        this.mRefreshLayout!!.setEnableRefresh(false)
        this.mRefreshLayout!!.setEnableLoadMore(false)
        mRefreshLayout!!.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh waits 1 s, restarts at page 1, and stops both spinners right after
                // sending the request.
                refreshLayout.getLayout()
                    .postDelayed(Runnable { refreshFirstPage(refreshLayout) }, 1000)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load more waits 500 ms, then advances pageNum by one, for example from 2 to 3,
                // before requesting.
                refreshLayout.getLayout().postDelayed(Runnable { loadNextPage() }, 500)
            }

            private fun refreshFirstPage(refreshLayout: RefreshLayout) {
                pageNum = 1
                loadCommentList()
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
            }

            private fun loadNextPage() {
                pageNum++
                loadCommentList()
            }
        })
    }

    fun loadCommentList() {
        // 不支持评论时直接关闭加载并显示空状态
        if (canShowComments()) {
            // Each request carries contentId with the current page number and page size.
            val params: GetFirstCommentListParams = GetFirstCommentListParams()
            params.id = this.contentId
            params.pageNum = this.pageNum
            params.pageSize = this.pageSize
            commentPresenter.requestCommentList(params)
        } else {
            mRefreshLayout!!.setEnableLoadMore(false)
            // Whichever spinner is active is stopped, so a refresh or load-more gesture does not
            // hang while comments are off.
            if (mRefreshLayout!!.isRefreshing()) {
                mRefreshLayout!!.finishRefresh()
            } else {
                mRefreshLayout!!.finishLoadMore()
            }
            tvNoComment!!.setVisibility(View.VISIBLE)
        }
    }

    fun setupCommentList() {
        commentAdapter = CommentAdapter2<CommentBean>(context)
        commentAdapter!!.setCommentMode(11)
        // Comment praise follows commentEnabled as it stands now. During fallback,
        // handleNewsDetailResult updates the setting when the detail arrives.
        commentAdapter!!.setPraiseEnabled(this.commentEnabled)
        this.recyclerViewComment!!.setLayoutManager(LinearLayoutManager(this.context))
        // isFirstItem hides the divider for position 0 only.
        recyclerViewComment!!.addItemDecoration(
            DividerDecorationBuilder.DividerBuilder(this.context)
                .hideDivider { position: Int, view: RecyclerView? ->
                    isFirstItem(
                        position,
                        view
                    )
                }.setDrawable(R.drawable.shape_divider).sizeRes(R.dimen.dimen12).build()
        )
        lRecyclerAdapter = LRecyclerViewAdapter(commentAdapter)
        this.recyclerViewComment!!.setAdapter(lRecyclerAdapter)
        // The LRecyclerView's own paging and pull refresh stay off; paging runs through
        // mRefreshLayout instead.
        this.recyclerViewComment!!.setLoadMoreEnabled(false)
        this.recyclerViewComment!!.setPullRefreshEnabled(false)
        commentAdapter!!.setItemViewClickListener { adapter, view, position ->
            this@NewsDetailActivity.onCommentItemClick(adapter, view, position)
        }
        // The presenter reports back to this activity through three roles: comment list, praise
        // and reply.
        this.commentPresenter = CommentPresenter(activity)
        this.commentPresenter.setCommentView(this)
        this.commentPresenter.setPraiseCallback(this)
        this.commentPresenter.setReplyCallback(this)
    }

    private fun onCommentItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // position indexes the adapter's data list directly.
        val localBean: CommentBean =
            this.commentAdapter!!.getDataList()[position]
        if (R.id.iv_comment_action == view.id) {
            if (this.articleDetail == null) {
                return
            }
            // The clicked comment's id is passed as both the reply target and the first-level
            // comment. addCommentSuccess therefore files the reply under that comment.
            showCommentView(
                localBean.username, localBean.id,
                localBean.id, this.articleDetail!!.id
            )
        } else if (R.id.rlv_child_comment == view.id) {
            val commentActionBean: CommentActionBean = CommentActionBean()
            commentActionBean.position = position
            commentActionBean.setCommentBean(localBean)
            commentActionBean.setArticleDetailResult(this.articleDetail)
            commentActionBean.setCommentTotal(this.commentCount)
            AppNavigator.openCommentDetail(commentActionBean, activity, buildPageInfo())
        } else if (R.id.tv_comment_praise == view.id) {
            val normalCommentPraiseParams: NormalCommentPraiseParams = NormalCommentPraiseParams()
            normalCommentPraiseParams.commentId = localBean.id
            // The first argument is true, meaning add a praise, when the row is not yet praised,
            // and false to remove one.
            this.commentPresenter.praiseComment(
                localBean.isPraise == 0, normalCommentPraiseParams
            )
        }
    }

    fun showCommentView(
        author: String?,
        id: String?,
        firstCommentId: String?,
        contentId: String?
    ) {
        // The dialog shows the author as the reply target. Its send action goes through
        // addComment, with the login and phone checks.
        val commentDialog: CommentDialog = CommentDialog(this.context, author)
        commentDialog.setOnSendListener { view, content ->
            sendCommentFromDialog(id, firstCommentId, contentId, view, content)
        }
        commentDialog.show()
    }

    override fun handleError(
        retry: Boolean,
        tag: String,
        code: Int,
        msg: String?
    ) {
        // Errors are told apart by the request logic class name, compared without regard to case.
        // Tags that match none of the five names are ignored.
        if (tag.equals(RequestNewsDetailLogic::class.java.getName(), ignoreCase = true)) {
            // While fallback content is showing, the error layout stays hidden, but the share
            // button is still turned off.
            if (!this@NewsDetailActivity.usingLinkFallback) {
                emptyLayout!!.setErrorType(EmptyLayout.NETWORK_ERROR)
                emptyLayout!!.show()
            }
            rightBtn!!.setVisibility(View.GONE)
        } else if (AddCollectLogic::class.java.getName().equals(tag, ignoreCase = true)) {
            ToastUtils2.show(msg)
        } else if (CancelCollectLogic::class.java.getName().equals(tag, ignoreCase = true)) {
            ToastUtils2.show(msg)
        } else if (tag.equals(NewsAddPraiseLogic::class.java.getName(), ignoreCase = true)) {
            ToastUtils2.show(msg)
        } else if (tag.equals(NewsCancelPraiseLogic::class.java.getName(), ignoreCase = true)) {
            ToastUtils2.show(msg)
        }
    }

    @OnClick(R2.id.left_btn, R2.id.right_btn, R2.id.content_view, R2.id.ic_audio)
    fun onViewClicked(view: View) {
        val viewId: Int = view.id
        if (viewId == R.id.left_btn) {
            onBackPressed()
        } else if (viewId == R.id.right_btn) {
            handleShare(false)
        } else if (viewId == R.id.ic_audio) {
            // Any active AppStateUtils state is stopped before the voice starts.
            if (AppStateUtils.isActive()) {
                AppStateUtils.stop()
            }
            // When the shared player already points at this article, the text is not fetched again
            // and playback goes straight to startVoice.
            if (AudioPlayerManager.getInstance().currentPlayer() != null
                && AudioPlayerManager.getInstance().currentPlayer().getCurrentPositionId() != null
                && AudioPlayerManager.getInstance().currentPlayer().getCurrentPositionId().equals(voiceItem?.id)
            ) {
                startVoice()
            } else {
                val params: GetArticlesTxtInfoParams = GetArticlesTxtInfoParams()
                // Ids join contentId and contentType with an underscore, for example "123_1".
                // Playback then starts in handleArticlesTxtInfo.
                params.ids = String.format("%s_%d", this.contentId, this.contentType)
                this.detailPresenter.requestArticlesTxtInfo(params)
            }
        } else if (viewId == R.id.content_view) {
            // Tapping the content area closes the keyboard.
            toggleSoftInput(false)
        } else if (viewId == R.id.btn_float) {
            RouterHelper.getInstance().build("/subscribe/webDetailRecommendList")
                .withString("contentId", this.contentId)
                .withParcelable("result", this.articleDetail)
                .navigation()
        }
    }

    //---------------------------------------------------------------------------
    //                      WebView 相关回调
    //---------------------------------------------------------------------------
    /** 滚动回调：记录最大滑动距离，并按是否滑过正文切换底栏状态 */
    private fun onNestedScrollChanged(
        v: NestedScrollView?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        val result: ArticleDetailResult? = articleDetail
        // Shielded articles skip both the depth tracking and the bar update.
        if (result != null && result.isShield == 1) {
            return
        }
        // Only the deepest offset reached is kept. getScrollProportion divides it by the
        // scrollable height.
        maxScrollDistance = max(maxScrollDistance, scrollY.toDouble())
        LogUtil2.info("详情页滑动距离：" + maxScrollDistance)
        // The bar switches to state 1 once the offset passes the content frame. The threshold is
        // frameLayout's height in mode 0 and linkFrameLayout's height minus 10 otherwise, so a
        // 1800 px link frame flips at 1790.
        if (scrollY >= (if (contentMode == 0) frameLayout!!.getHeight() else linkFrameLayout!!.getHeight() - 10)) {
            mBottomBar!!.updateScrollState(1, commentCount)
        } else {
            mBottomBar!!.updateScrollState(0, commentCount)
        }
    }

    /**
     * 详情页面加载完成回调，首次完成且详情已就绪时请求评论列表。
     */
    fun onWebViewPageFinished() {
        // Only the first finished callback counts. A detail that arrives later requests comments
        // itself in handleNewsDetailResult.
        if (!this.webPageFinished) {
            this.webPageFinished = true
            if (this.articleDetail != null) {
                loadCommentList()
            }
        }
    }

    /** WebViewFragment 页面加载失败回调 */
    fun onWebViewPageError() {
        emptyLayout!!.setErrorType(EmptyLayout.NETWORK_ERROR)
        // Clearing the flag lets a later detail failure or empty detail show the error layout.
        this.usingLinkFallback = false
    }

    //---------------------------------------------------------------------------
    //                          文章操作
    //---------------------------------------------------------------------------
    fun handleShare(needPoster: Boolean) {
        // Without a detail, the share info comes from the list item's article bean. With neither,
        // no dialog is shown.
        val shareInfo: ShareInfo? = getNewsDetailShareInfo()
        if (shareInfo != null) {
            if (needPoster) {
                ShareUtils.getInstance()
                    .showShareDialogWithFlags(this, shareInfo, false, true)
            } else {
                // The third argument is true only when the known linkType is 0; the detail's
                // linkType is preferred over the list item's. When neither is known, null does not
                // equal 0 and the flag is false.
                ShareUtils.getInstance()
                    .showShareDialogWithFlags(this, shareInfo,
                        (articleDetail?.linkType ?: newsItem?.getArticleBean()?.linkType) == 0, true
                    )
            }
        }
    }

    /**
     * 文章点赞/取消点赞
     *
     * @param isPraise 当前点赞状态
     */
    fun togglePraise(isPraise: Int) {
        // The bar's praise state changes only later, through handleAddPraise or
        // handleCancelPraise. The animation and events fire as soon as a praise is sent.
        if (isPraise == 1) {
            detailPresenter.cancelPraise(praiseParams)
        } else {
            detailPresenter.addPraise(praiseParams)
            lottieAnimationView!!.setVisibility(View.VISIBLE)
            lottieAnimationView!!.playAnimation()
            // Count and integral events go out only for a logged-in user.
            if (UserSession.getInstance().hasUserId()) {
                EventBus.getDefault().post(AddCountEvent(contentId, 0, 2))
                EventBus.getDefault().post(AddIntegralEvent(contentId, 0, 2))
            }
            if (this.articleDetail != null) {
                StatisticsManager.getInstance().trackPraise(
                    this.articleDetail!!.id,
                    this.articleDetail!!.title,
                    this.articleDetail!!.url,
                    this.articleDetail!!.channelId,
                    this.articleDetail!!.channelName
                )
            }
        }
        // The flag is true when a praise is being added and false when one is removed.
        PageInfoUtils.trackPageViewWithFlag((if (isPraise == 1) false else true), buildPageInfo())
    }

    fun addComment(
        replyId: String?,
        content: String?,
        firstCommentId: String?,
        contentId: String?
    ) {
        // The checks run in order. No user id opens login, an unbound phone opens the bind screen,
        // and empty text shows a prompt; only after all three does the comment go out.
        if (UserSession.getInstance().hasUserId()) {
            if (UserSession.getInstance().hasPhoneAndId()) {  //判断有没有绑定手机号
                if (TextUtils.isEmpty(content)) {
                    ToastUtils2.show(getString(R.string.comment_empty_prompt))
                    return
                }
                val params: AddCommentParams = AddCommentParams()
                params.txt = content
                params.contentId = contentId
                params.firstCommentId = firstCommentId
                params.replyId = replyId
                this.commentPresenter.addComment(params)
                PageInfoUtils.trackPageView(buildPageInfo())
                if (this.articleDetail != null) {
                    StatisticsManager.getInstance().trackComment(
                        this.articleDetail!!.id,
                        this.articleDetail!!.channelId,
                        this.articleDetail!!.channelName, this.articleDetail!!.title,
                        this.articleDetail!!.url, replyId
                    )
                }
            } else {
                RouterHelper.getInstance().build("/me/bindPhone").navigation()
            }
        } else {
            AppNavigator.openLogin(activity)
        }
    }

    private fun sendCommentFromDialog(
        id: String?, firstCommentId: String?,
        contentId: String?, dialog: View?, content: String?
    ) {
        addComment(id, content, firstCommentId, contentId)
    }

    fun updatePraiseState(state: Int, istrue: Boolean) {
        // Requires articleDetail. addPraise runs on the detail first, so the praiseCount read
        // below is the value after that call; it goes to the bar and to other screens in a
        // StateEvent.
        articleDetail!!.addPraise(istrue)
        val result: ArticleDetailResult = articleDetail!!
        result.isPraise = state
        mBottomBar!!.updatePraise(result.praiseCount, state, result.openPraise)

        // 发送点赞状态事件
        val stateEvent: StateEvent = StateEvent()
        stateEvent.praiseCount = result.praiseCount
        stateEvent.id = result.id
        stateEvent.praiseState = state
        EventBus.getDefault().post(stateEvent)
    }

    fun getScrollProportion(): Double {
        var scrollProp: Double
        // Starts at 1.0. That stays the result with no fragment, or when the web content fits
        // within the visible area.
        scrollProp = 1.0
        if (detailFragment != null) {
            // num is the visible content height: the container minus the status bar, bottom bar,
            // app bar and comment layout. For example, 2000 − 60 − 120 − 140 − 280 gives 1400.
            val num: Int = (rl_news_container!!.getMeasuredHeight()) -
                    (StatusBarUtils.getStatusBarHeight(this.context)) -
                    (mBottomBar!!.getMeasuredHeight()) -
                    (appbar_layout!!.getMeasuredHeight()) -
                    (rlCommentLayout!!.getMeasuredHeight())
            if (this.contentMode == 0) {
                //webview
                if (detailFragment!!.getWebViewHeight() > num) {
                    // Continuing the example, a contentView of 5000 gives 5000 − 1400 − 60 − 280 =
                    // 3260, so a deepest scroll of 1630 yields 0.5. The result is capped at 1.0.
                    scrollProp =
                        min(
                            1.0, maxScrollDistance / (
                                    contentView!!.getMeasuredHeight() -
                                            num -
                                            (StatusBarUtils.getStatusBarHeight(this.context)) -
                                            (rlCommentLayout!!.getMeasuredHeight()))
                        )
                }
            } else {
                // Link mode takes the proportion from the fragment itself.
                scrollProp = detailFragment!!.getScrollProp()
            }
        }
        LogUtil2.info("详情页滑动比例：" + scrollProp)
        return scrollProp
    }

    /**
     * Deepest scrollY seen by onNestedScrollChanged, in pixels. It only grows.
     */
    var maxScrollDistance: Double = 0.0

    fun buildPageInfo(): PageInfoBean {
        // The fields stay unset while articleDetail is null, so page events sent before the detail
        // arrives carry an empty bean.
        val bean: PageInfoBean = PageInfoBean()
        if (articleDetail != null) {
            bean.setChannelId(articleDetail!!.channelId)
            bean.setChannelName(articleDetail!!.channelName)
            bean.setContentId(articleDetail!!.id)
            bean.setTitle(articleDetail!!.title)
            bean.setUrl(articleDetail!!.url)
            bean.setPublishTime(articleDetail!!.publishTime)
            bean.setContentType(articleDetail!!.contentType)
            bean.setPageType(AppConstants.pageTypeNews)
        }
        return bean
    }

    fun jsBridgeShareNeedPoster(callback: (Boolean) -> Unit) {
        val shareInfo: ShareInfo? = this.getNewsDetailShareInfo()
        // Without share info, the callback is stored and answered once handleNewsDetailResult has
        // a detail. A later query replaces any earlier stored one.
        if (shareInfo == null) {
            pendingShareCallback = callback
        } else {
            callback.invoke(ShareUtils.getInstance().canShowPoster(shareInfo))
        }
    }

    /**
     * Holds at most one poster query that is waiting for share info.
     */
    var pendingShareCallback: ((Boolean) -> Unit)? = null
    fun jsBridgeSharePoster() {
        val shareInfo = getNewsDetailShareInfo()
        if (shareInfo == null) {
            return
        }
        ShareUtils.getInstance().showPosterShare(this, shareInfo)
    }

    fun jsBridgeSingleShare(shareInfo: ShareInfo, platform: SHARE_MEDIA) {
        // Does nothing before the detail arrives. The share URL is rebuilt from the detail's type,
        // id, link flag and openPraise, while the channels come from the routed values.
        if (this.articleDetail != null) {
            shareInfo.setShareUrl(ShareInfo.convertDetailShareUrl(
                shareInfo.shareUrl,
                this.articleDetail!!.contentType, this.articleDetail!!.id,
                this.articleDetail!!.linkType == 1, articleDetail!!.openPraise
            ))
            shareInfo.channelId = this.channelId
            shareInfo.channelName = this.channelName
            ShareUtils.getInstance().sharePosterWeb(this.activity, shareInfo, platform)
        }
    }

    fun getNewsDetailShareInfo(): ShareInfo? {
        if (this.articleDetail == null) {
            if (this.newsItem != null && this.newsItem!!.getArticleBean() != null) {
                return ShareInfo.getShareInfo(this.newsItem!!.getArticleBean())
            }
            return null
        } else {
            // A missing channel name is filled in on articleDetail itself, so the change stays
            // after this call.
            if (TextUtils.isEmpty(this.articleDetail!!.channelName)) {
                this.articleDetail!!.channelName = this.channelName
            }
            return ShareInfo.getShareInfo(this.articleDetail)
        }
    }

    fun jsBridgeUpdateVisitCount(contentId: String?, visitCount: Int) {
        // Updates about any other content id are ignored.
        if (TextUtils.equals(contentId, this.contentId)) {
            val newsItemBean: NewsItemBean = NewsItemBean(this.contentId, this.contentType)
            newsItemBean.visitCount = (visitCount)
            EventBus.getDefault().post(ReadCountEvent(newsItemBean))
        }
    }

    fun reportReadCount() {
        val pageInfoBean: PageInfoBean = buildPageInfo()
        // The previous page is the list item's page info, or null when no item came in.
        PageInfoUtils.trackPageSwitch(pageInfoBean, newsItem?.pageInfoBean)
        if (articleDetail != null) {
            EventBus.getDefault().post(AddCountEvent(articleDetail!!.id, articleDetail!!.contentType, 0))
            EventBus.getDefault().post(
                AddIntegralEvent(
                    articleDetail!!.id, articleDetail!!.contentType,
                    0
                )
            )
        }
    }

    override fun showFloatWindowDelay() {
        // The listener is reattached before the base class shows the float window.
        if (AudioPlayerManager.getInstance().currentPlayer() != null) {
            AudioPlayerManager.getInstance().currentPlayer().setListener(audioListener)
        }
        super.showFloatWindowDelay()
    }

    fun setVoiceState() {
        // The playing icon shows only while TTS is playing and the player's current entry has
        // newsItem's id. Every other case ends on the headset icon.
        if (TtsManager.getInstance()
                .getSpeakState() == TtsManager.STATE_PLAYING && AudioPlayerManager.getInstance()
                .currentPlayer() != null
        ) {
            val listAudioPlayer: ListAudioPlayer = AudioPlayerManager.getInstance().currentPlayer()
            if (listAudioPlayer.getPlayList() != null && listAudioPlayer.getPlayList().size >
                listAudioPlayer.getPlayPosition()
            ) {
                val newsItemBean: NewsItemBean? =
                    listAudioPlayer.getPlayList().get(listAudioPlayer.getPlayPosition()) as NewsItemBean?
                if (newsItemBean != null && TextUtils.equals(newsItemBean.id, newsItem!!.id)) {
                    updateVoiceIcon()
                    return
                }
            }
        }
        icAudio!!.setImageResource(R.drawable.vc_headset)
    }

    fun updateVoiceIcon() {
        // Dark theme always loads the dark animation. Otherwise edition G gets a static image and
        // other editions the animated one.
        if (ThemeManager.getInstance().isDarkTheme()) {
            ImageLoader.loadImage(
                8,
                activity,
                icAudio,
                R.drawable.gif_voice_playing_dark
            )
        } else {
            if (EditionChecks.isEditionG()) {
                icAudio!!.setImageResource(R.drawable.photo_voice_playing)
            } else {
                ImageLoader.loadImage(
                    8,
                    activity,
                    icAudio,
                    R.drawable.gif_voice_playing
                )
            }
        }
    }

    fun requestNewsDetail() {
        // In dark theme the empty layout gets the dark background before each request.
        if (ThemeManager.getInstance().isDarkTheme()) {
            emptyLayout!!.setBackgroundResource(R.color.color_bg_ff_1d1d1e)
        }
        val params: NewsDetailParams = NewsDetailParams()
        params.id = this.contentId
        params.contentType = this.contentType
        this.detailPresenter.requestNewsDetailResult(params)
    }

    fun startVoice() {
        val items: ArrayList<NewsItemBean?> = ArrayList<NewsItemBean?>()
        //仅非外链且免费的文章(1)或音视频(11)可以播放语音
        if ((voiceItem!!.contentType == 1 && voiceItem!!.articleBean != null && voiceItem!!.articleBean.linkType == 0 && voiceItem!!.articleBean.payAmount == 0.0)
            || (voiceItem!!.contentType == 11 && voiceItem!!.mediaBean != null && voiceItem!!.mediaBean.linkType == 0 && voiceItem!!.mediaBean.price == 0)
        ) {
            // The play list always holds just this item, at index 0.
            items.add(voiceItem)
            if (AudioPlayerManager.getInstance().currentPlayer() != null) {
                val listAudioPlayer: ListAudioPlayer =
                    AudioPlayerManager.getInstance().currentPlayer()
                if (listAudioPlayer.getPlayList() != null && listAudioPlayer.getPlayList().size > listAudioPlayer.getPlayPosition()) {
                    val newsItemBean: NewsItemBean? =
                        listAudioPlayer.getPlayList().get(listAudioPlayer.getPlayPosition()) as NewsItemBean?
                    if (newsItemBean != null && TextUtils.equals(
                            newsItemBean.id,
                            voiceItem!!.id
                        )
                    ) {
                        // The same item is already loaded, so the listener is reattached and the
                        // start button is clicked instead of reloading the list.
                        AudioPlayerManager.getInstance().currentPlayer()
                            .setListener(audioListener)
                        listAudioPlayer.getStartButton().performClick()
                        return
                    }
                }
                // A different item is loaded, so this one replaces the list and is tagged as voice
                // with its id.
                listAudioPlayer.playVoice(items, 0)
                listAudioPlayer.setMediaType(MediaType.voice, this.voiceItem!!.id)
            } else {
                // With no shared player yet, one is created, registered as the float player, and
                // the float window is shown through the current context.
                val player: ListAudioPlayer = ListAudioPlayer(this.context)
                player.setListener(audioListener)
                player.playVoice(items, 0)
                player.setMediaType(MediaType.voice, this.voiceItem!!.id)
                AudioPlayerManager.getInstance().setFloatPlayer(player)
                (this.context as BaseActivity<*>).showFloatWindowDelay()
            }
        }
    }

    companion object {
        @JvmStatic
        fun isFirstItem(position: Int, view: RecyclerView?): Boolean {
            return position == 0
        }
    }
}
