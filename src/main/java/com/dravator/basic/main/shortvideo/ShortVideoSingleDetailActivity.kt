/*
 * Shows one vertical short video with praise, comment, share and collect actions. initData injects
 * the routed extras and builds the presenter. It then either builds an ArticleDetailResult from a
 * free, playable item passed in the intent or asks the presenter for the detail. Both paths meet
 * in onArticleReady, which posts count events, binds and starts the player, and prepares the
 * comment dialog. Presenter callbacks and the PaiPraiseStateEvent subscriber update articleDetail
 * first and the player's counters second, so articleDetail is the state every click handler reads.
 * onStart switches the global player and cache factories to the Exo classes, and onDestroy puts
 * back the ones saved on the first start.
 */
package com.dravator.basic.main.shortvideo

import android.text.TextUtils
import android.content.Intent
import android.graphics.Color
import android.view.View

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.cache.CacheFactory
import com.shuyu.gsyvideoplayer.cache.ICacheManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.player.IPlayerManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.utils.ShareUtils
import com.dravator.basic.core.utils.StatusBarUtils
import com.dravator.basic.core.utils.PageInfoUtils
import com.dravator.basic.core.widget.media.XYVerticalPlayer
import com.dravator.basic.dao.logic.news.AddCollectLogic
import com.dravator.basic.dao.logic.news.CancelCollectLogic
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic
import com.dravator.basic.dao.model.events.AddCollectionEvent
import com.dravator.basic.dao.model.events.AddCountEvent
import com.dravator.basic.dao.model.events.AddIntegralEvent
import com.dravator.basic.dao.model.events.CancelCollectionEvent
import com.dravator.basic.dao.model.events.PaiPraiseStateEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.params.news.AddCollectParams
import com.dravator.basic.dao.model.params.news.CancelCollectParams
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams
import com.dravator.basic.dao.model.params.news.NewsDetailParams
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.response.news.ArticleDetailResult
import com.dravator.basic.dao.model.response.news.NewsCollectBean
import com.dravator.basic.dao.model.response.news.NewsDetailResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.NewsPraiseBean
import com.dravator.basic.dao.model.response.subscribe.MediaBean
import com.dravator.basic.dao.presenter.subscribe.VerticalVideoPresenter
import com.dravator.basic.dao.wrapper.subscribe.VerticalVideoWrapper
import com.dravator.basic.main.R
import com.dravator.basic.main.R2
import com.dravator.module_uar.bean.param.PageInfoBean

import click.guard.LogUtil2
import click.guard.ToastUtils2

import app.news.comment.NewsCommentDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import state.AppStateUtils

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager

import android.app.Dialog
import ui.ViewClickHelper

import statistics.StatisticsManager

/**
 * 短视频详情
 */
@Route(path = "/main/shortVideoSingleDetail")
class ShortVideoSingleDetailActivity : BaseActivity<VerticalVideoPresenter>()
    , VerticalVideoWrapper.View, XYVerticalPlayer.ViewClickListener {

    /**
     * Set by ARouter inject from the "contentId" extra, then replaced by loadArticleFromIntent
     * when a newsItemBean is passed. It is the id sent with detail, praise and collect requests.
     */
    @Autowired(name = "contentId")
    @JvmField
    var contentId:String?=null

    /**
     * Read from the "contentType" extra, with its current value (0 at first) as the default when
     * the key is absent; it is also replaced from newsItemBean.
     */
    @Autowired
    @JvmField
    var contentType:Int = 0

    /**
     * Most uses go through ?. and are skipped when the view is absent, but setupVideoCallbacks
     * requires it to be non-null.
     */
    @JvmField
    @BindView(R2.id.video_player)
    var videoPlayer: XYVerticalPlayer? = null

    /**
     * Item passed under the "newsItemBean" extra; when it carries an articleBean, bindVideoData
     * binds that bean instead of the detail's title fields.
     */
    private var newsItemBean:NewsItemBean?=null

    /**
     * Managers active before the first onStart, saved once so that releasePlayerManagers can
     * restore their classes in onDestroy.
     */
    private lateinit var playerConfig:IPlayerManager
    private lateinit var cacheConfig:ICacheManager

    private var loadingDialog:Dialog? = null
    private var commentDialog:NewsCommentDialog? = null
    /**
     * Id sent with the last cancel-collect request, read by handleCancelCollect for its
     * CancelCollectionEvent.
     */
    private var cancelCollectContentId:String? = null
    private var videoPresenter :VerticalVideoWrapper.Presenter? = null
    /**
     * Detail of the shown video; it stays null until the intent or the detail request supplies
     * one, and is then changed in place by praise, collect, comment and share updates.
     */
    private var articleDetail:ArticleDetailResult? = null

    override fun isFullScreen()= true

    override fun getContentView() = R.layout.activity_short_video_single_detail

    /**
     * Runs on create and again from onNewIntent. inject must run before loadArticleFromIntent so
     * that a passed newsItemBean can override the routed ids.
     */
    override fun initData() {
        StatusBarUtils.setStatusBarColor(this,Color.BLACK)
        StatusBarUtils.initStatusBar(this)
        ARouter.getInstance().inject(this)
        // Kept when initData reruns, and not replaced when setPresenter has already supplied one.
        if (null==videoPresenter) {
            videoPresenter = VerticalVideoPresenter(context, this)
        }
        videoPresenter!!.setContentType(1)
        videoPlayer?.likeButton?.setText(getString(R.string.praise)) // the praise's word until the detail gives its count

        loadArticleFromIntent()
        setupVideoCallbacks()
    }

    private fun initPlayerManagers() {
        // Saved only the first time, because on later starts the factories already hold the Exo
        // classes set below, and saving those would make onDestroy restore Exo.
        if (!::playerConfig.isInitialized) {
            playerConfig = PlayerFactory.getPlayManager()
            cacheConfig = CacheFactory.getCacheManager()
        }
        // Set on every start, not only the first, so the factories hold the Exo classes whenever
        // this screen is started.
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        CacheFactory.setCacheManager(ExoPlayerCacheManager::class.java)
    }

    /**
     * Requests the detail by the current contentId and contentType; the reply arrives in
     * handleNewsDetailResult and failures in handleError.
     */
    private fun requestNewsDetail() {
        val params = NewsDetailParams()
        params.id = contentId
        params.contentType = contentType
        videoPresenter?.requestNewsDetailResult(params)
    }

    /**
     * Load video detail directly from intent data.
     * If the bean already carries a video path and is free, skip the API call.
     */
    private fun loadArticleFromIntent() {
        // When the item is present, its id and contentType replace the routed values, even if it
        // has no article bean.
        newsItemBean = intent.getParcelableExtra("newsItemBean")
        val articleBean = newsItemBean?.let { item ->
            val bean = item.articleBean
            contentId = item.id
            contentType = item.contentType
            bean
        }
        val bean = articleBean
        // Fast path only for a free item with a video path. For example, payAmount 3 or an empty
        // moVideoPath falls through to requestNewsDetail.
        if (newsItemBean != null && bean != null && !bean.moVideoPath.isNullOrEmpty()
                && bean.payAmount <= 0) {
            // Copies only the fields listed here; url, channelId, channelName, isCollect and
            // isShield are left unset on this locally built detail.
            articleDetail = ArticleDetailResult().apply {
                id = contentId
                contentType = this@ShortVideoSingleDetailActivity.contentType
                mCoverImg_s = bean.coverImg_s
                moVideoPath = bean.moVideoPath
                payAmount = bean.payAmount
                isPaid = bean.isPaid
                description = bean.description
                title = bean.longTitle
                userName = bean.userName
                createtime = bean.createtime
                publishTime = bean.publishTime
                openPraise = bean.openPraise
                praiseCount = bean.praiseCount
                isPraise = bean.isPraise
                commentCount = bean.commentCount
                isComment = bean.isComment
                shareCount = bean.shareCount
            }
            // Posted so that binding runs after this initData pass, by which time
            // setupVideoCallbacks has installed the player callbacks.
            videoPlayer?.post { onArticleReady() }
        } else {
            requestNewsDetail()
        }
    }

    /**
     * Shared end of both load paths and requires articleDetail to be non-null. It posts count and
     * integral events with the detail id, records the page view, binds the player and creates the
     * comment dialog if none exists.
     */
    private fun onArticleReady() {
        EventBus.getDefault().post(AddCountEvent(articleDetail?.id, contentType, 0))
        EventBus.getDefault().post(AddIntegralEvent(articleDetail?.id, contentType, 0))
        PageInfoUtils.trackPageView(buildPageInfo())
        bindVideoData(articleDetail!!)
        ensureCommentDialog()
    }

    private fun setupVideoCallbacks() {
        // The start button is hidden, but bindVideoData and oneClick still click it in code to
        // start or toggle playback.
        videoPlayer?.startButton?.visibility = View.GONE
        videoPlayer?.topLayout?.visibility = View.VISIBLE
        StatusBarUtils.fitStatusBar(context, videoPlayer!!.getTopLayout())
        // These callbacks only log and toggle the progress view: it is shown on completion, stop
        // or a start error, and hidden once playback is prepared or resumed.
        videoPlayer?.setVideoAllCallBack(object : GSYSampleCallBack(){
            override fun onAutoComplete(url: String?, vararg objects: Any?) {
                LogUtil2.log(hashCode().toString() + "onAutoComplete: ")
                videoPlayer?.progress?.visibility = View.VISIBLE
            }

            override fun onClickBlank(url: String?, vararg objects: Any?) {
                LogUtil2.log(hashCode().toString() + "onClickBlank: ")
            }

            override fun onClickResume(url: String?, vararg objects: Any?) {
                LogUtil2.log(hashCode().toString() + "onClickResume: ")
                videoPlayer?.progress?.visibility = View.GONE
            }

            override fun onClickStartError(url: String?, vararg objects: Any?) {
                super.onClickStartError(url, *objects)
                LogUtil2.log(hashCode().toString() + "onClickStartError: ")
                videoPlayer?.progress?.visibility = View.VISIBLE
            }

            override fun onClickStartIcon(url: String?, vararg objects: Any?) {
                LogUtil2.log(hashCode().toString() + "onClickStartIcon: ")
                // The progress view follows whether the manager reports playing at the moment this
                // callback runs.
                if (videoPlayer?.getGSYVideoManager()?.isPlaying() == true) {
                    videoPlayer?.progress?.visibility = View.VISIBLE
                } else {
                    videoPlayer?.progress?.visibility = View.GONE
                }
            }

            override fun onClickStartThumb(url: String?, vararg objects: Any?) {
                LogUtil2.log(hashCode().toString() + "onClickStartThumb: ")
            }

            override fun onClickStop(url: String?, vararg objects: Any?) {
                super.onClickStop(url, *objects)
                LogUtil2.log(hashCode().toString() + "onClickStop: ")
                videoPlayer?.progress?.visibility = View.VISIBLE
            }

            override fun onPlayError(url: String?, vararg objects: Any?) {
                LogUtil2.log(hashCode().toString() + "onPlayError: ")
            }

            override fun onPrepared(url: String?, vararg objects: Any?) {
                LogUtil2.log(hashCode().toString() + "onPrepared: ")
                videoPlayer?.progress?.visibility = View.GONE
            }

            // Brings the top bar back after leaving full screen.
            override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                super.onQuitFullscreen(url, *objects)
                videoPlayer?.topLayout?.visibility = View.VISIBLE
            }

            override fun onStartPrepared(url: String?, vararg objects: Any?) {
                super.onStartPrepared(url, *objects)
                LogUtil2.log(hashCode().toString() + "onStartPrepared: ")
            }
        })
    }

    /**
     * Creates at most one dialog per article; onNewIntent clears it so the next video gets a fresh
     * one. With no articleDetail, nothing is created and showCommentDialog shows nothing.
     */
    private fun ensureCommentDialog() {
        if (commentDialog == null && articleDetail != null) {
            commentDialog = NewsCommentDialog.newInstance(
                articleDetail?.id,
                articleDetail?.isComment ?: 0,
                articleDetail?.isShield ?: 0,
                buildPageInfo()
            )
            // The dialog reports the number of added comments; updateCommentCount adds it to the
            // stored count.
            commentDialog?.setCountListener { updateCommentCount(it) }
        }
    }

    /**
     * Lets the presenter register itself; initData then keeps this instance instead of building a
     * new one.
     */
    override fun setPresenter(presenter: VerticalVideoWrapper.Presenter) {
        this.videoPresenter = presenter
    }

    /**
     * Always returns a bean. With no detail it stays empty, which is what onDestroy tracks if the
     * load never finished.
     */
    private fun buildPageInfo():PageInfoBean{
        val pageInfoBean = PageInfoBean()
        if (null!=articleDetail) {
            pageInfoBean.setContentType(articleDetail!!.contentType)
            pageInfoBean.setContentId(articleDetail!!.id)
            pageInfoBean.setTitle(articleDetail!!.title)
            pageInfoBean.setUrl(articleDetail!!.url)
            pageInfoBean.setPublishTime(articleDetail!!.publishTime)
            pageInfoBean.setChannelId(articleDetail!!.channelId)
            pageInfoBean.setChannelName(articleDetail!!.channelName)
        }
        return pageInfoBean
    }

    /**
     * Success of addCollect: marking the detail collected makes the next collect click send a
     * cancel. Both events carry contentId, not the detail id.
     */
    override fun handleAddCollect(bean: NewsCollectBean?) {
        articleDetail?.isCollect = 1
        ToastUtils2.show(getString(R.string.coll_success))
        // 发送收藏创建广播
        EventBus.getDefault().post(AddCollectionEvent(contentId))
        EventBus.getDefault().post(AddIntegralEvent(contentId, 0, 16))
    }

    /**
     * Local praise state changes only after the presenter reports success; the player is then
     * refreshed from articleDetail.
     */
    override fun handleAddPraise(bean: NewsPraiseBean?) {
        articleDetail?.addPraise(true)
        articleDetail?.isPraise = 1
        refreshPraiseState()
    }

    /**
     * The event uses the id saved when the request was sent, not the current contentId.
     */
    override fun handleCancelCollect(bean: NewsCollectBean?) {
        articleDetail?.isCollect = 0
        ToastUtils2.show(getString(R.string.coll_cancel))
        // 发送收藏删除广播
        EventBus.getDefault().post(CancelCollectionEvent(cancelCollectContentId))
    }

    override fun handleCancelPraise(bean: NewsPraiseBean?) {
        articleDetail?.addPraise(false)
        articleDetail?.isPraise = 0
        refreshPraiseState()
    }

    /**
     * Each of the five logic names gets the same toast with the server message. Names are compared
     * ignoring case, and any other logic name shows nothing.
     */
    override fun handleError(flag: Boolean, logicName: String?, errorCode: Int, message: String?) {
        when {
            RequestNewsDetailLogic::class.java.name.equals(logicName, ignoreCase = true) -> ToastUtils2.show(message)
            AddCollectLogic::class.java.name.equals(logicName, ignoreCase = true) -> ToastUtils2.show(message)
            CancelCollectLogic::class.java.name.equals(logicName, ignoreCase = true) -> ToastUtils2.show(message)
            logicName!!.equals(NewsAddPraiseLogic::class.java.name, ignoreCase = true) -> ToastUtils2.show(message)
            logicName.equals(NewsCancelPraiseLogic::class.java.name, ignoreCase = true) -> ToastUtils2.show(message)
        }
    }

    /**
     * A reply without an articleDetailResult leaves the screen unbound and the comment dialog
     * uncreated.
     */
    override fun handleNewsDetailResult(result: NewsDetailResult) {
        articleDetail = result.articleDetailResult
        if (articleDetail != null) {
            onArticleReady()
        }
    }

    /**
     * Sets up lazy, looping playback of moVideoPath with its cover, fills the title text, attaches
     * click and pay info, then clicks the hidden start button.
     */
    private fun bindVideoData(data: ArticleDetailResult) {
        videoPlayer?.setItemId(data.id)
        videoPlayer?.setLooping(true)
        videoPlayer?.setPlayTag(data.id)
        videoPlayer?.loadCoverWithGlide(data.mCoverImg_s, R.drawable.vc_default_image_9_16)
        videoPlayer?.setUpLazy(data.moVideoPath, true, null, null, null)
        videoPlayer?.setDetailed(false)
        // Opened by content id alone (or from an item without its article), the detail gives the title and time
        newsItemBean?.articleBean?.let { videoPlayer?.bindArticle(it) } ?: videoPlayer?.let {
            // publishTime is used when present; createtime is the fallback only when publishTime
            // is empty.
            it.publishTimeText = if (TextUtils.isEmpty(data.publishTime)) data.createtime else data.publishTime
            it.setTitle(data.title)
            it.updateTitleAndDesc(if (TextUtils.isEmpty(data.longTitle)) data.title else data.longTitle, data.description)
        }
        videoPlayer?.bindArticleDetail(data)
        videoPlayer?.setViewClickActionInterface(this)
        videoPlayer?.setAutoFullWithSize(true)
        videoPlayer?.setShowPauseCover(true)
        videoPlayer?.setReleaseWhenLossAudio(true)
        videoPlayer?.setShowFullAnimation(false)
        videoPlayer?.setIsTouchWiget(false)
        // payAmount 0 passes false for paid content; the amount is passed as text, so 5 becomes
        // "5".
        videoPlayer?.setPayInfo(data.payAmount > 0, data.isPaid > 0, ""+data.payAmount, data.contentType, data.id)
        videoPlayer?.startButton?.performClick()
    }

    /**
     * Returns at once when isTopActivity() is true. Negative comment or praise counts are skipped,
     * and a share count must be above zero, so 0 is skipped too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleState(event: PaiPraiseStateEvent){
        if (isTopActivity()) return
        if (event.commentCount >= 0){
            articleDetail?.commentCount = event.commentCount
            videoPlayer?.setCommentAndShareState(
                event.commentCount,
                articleDetail?.isComment ?: 0,
                articleDetail?.isShield ?: 0)
        }
        if (event.praiseCount >= 0){
            articleDetail?.praiseCount = event.praiseCount
            articleDetail?.isPraise = event.isPraise
            videoPlayer?.updatePraise(event.praiseCount, event.isPraise)
        }
        if (event.shareCount > 0){
            articleDetail?.setShareCount(event.shareCount)
            videoPlayer?.updateShareCount(event.shareCount)
        }
    }

    override fun isEventBus() = true

    override fun backClick(v: View?) {
        finish()
    }

    /**
     * Reuses this activity for a new video. The new intent replaces the old one so inject and
     * loadArticleFromIntent read it, and the old comment dialog is dropped so ensureCommentDialog
     * builds one for the new article.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        commentDialog = null
        initData()
    }

    private fun showCommentDialog() {
        ensureCommentDialog()
        commentDialog?.show(supportFragmentManager)
    }

    override fun commentClick(v: View?) {
        showCommentDialog()
    }

    /**
     * Requires articleDetail to be set. isPraise 1 sends a cancel and any other value sends an
     * add; the flag itself changes only in handleAddPraise and handleCancelPraise.
     */
    override fun praiseClick(v: View?) {
        val params = NewsAddPraiseParams()
        params.id = contentId
        if (articleDetail!!.isPraise == 1) {
            videoPresenter!!.cancelPraise(params)
        } else {
            videoPresenter!!.addPraise(params)
            // Uses the detail id, falling back to contentId when the detail has none.
            EventBus.getDefault().post(
                    AddIntegralEvent(
                        articleDetail?.id ?:params.id, 0,
                    2
                )
            )
            articleDetail?.apply {
                StatisticsManager.getInstance().trackPraise(id, title, url, channelId, channelName)
            }
        }
        // isPraise still holds its value from before the request here, so the flag is true when
        // this click adds a praise.
        PageInfoUtils.trackPageViewWithFlag(articleDetail!!.isPraise==0, buildPageInfo())
    }

    /**
     * Requires articleDetail to be set; it copies the stored count and flag to the player.
     */
    private fun refreshPraiseState() {
        videoPlayer?.apply {
            updatePraise(articleDetail!!.praiseCount, articleDetail!!.isPraise)
        }
    }

    /**
     * The share dialog also offers collect: onCollect toggles by isCollect, and onDismiss counts a
     * share.
     */
    override fun shareClick(v: View?) {
        val shareInfo = ShareInfo.getShareInfo(articleDetail)
        shareInfo.setmListPattern(8)
        ShareUtils.getInstance().setCollectListener(object : ShareUtils.CollectListener {
            override fun onCollect(position: Int) {
                if (articleDetail!!.isCollect == 1) {
                    val cancelCollectParams = CancelCollectParams()
                    cancelCollectParams.contentIds = contentId
                    // Remembered so that handleCancelCollect can post its event with this id.
                    cancelCollectContentId = contentId
                    videoPresenter!!.cancelCollect(cancelCollectParams)
                } else {
                    val addCollectParams = AddCollectParams()
                    addCollectParams.contentId = contentId
                    videoPresenter!!.addCollect(addCollectParams)
                    PageInfoUtils.trackPageAction(buildPageInfo())
                }
                articleDetail?.apply {
                    // isCollect has not changed yet, so isCollect!=1 is true exactly when this
                    // click adds a collect.
                    StatisticsManager.getInstance().trackCollect(isCollect!=1, id, title, url, channelId, channelName)
                }
            }

            // Each onDismiss call adds one to shareCount, for example 4 becomes 5, and shows the
            // new value.
            override fun onDismiss() {
                articleDetail!!.apply {
                    setShareCount(shareCount+1)
                    videoPlayer?.updateShareCount(shareCount)
                }
            }

        })
        ShareUtils.getInstance().showShareDialogWithSize(activity, shareInfo, false)
    }

    override fun channelHomeClick(v: View?) {
        ViewClickHelper.onChannelHomeClick(this, v)
    }

    override fun mediaClick(v: View?) {
    }

    override fun likeIconClick(v: View?) {
        ViewClickHelper.onLikeIconClick(this, v)
    }

    override fun followClick(v: View?) {
    }

    /**
     * A single tap toggles playback through the hidden start button.
     */
    override fun oneClick() {
        videoPlayer?.startButton?.performClick()
    }

    override fun startTracking() {
    }

    override fun stopTracking() {
    }

    override fun afterReleaseStopTracking(position: Long) {
    }

    private var skipNextResume = false

    /**
     * The factories are switched on every start but restored only in onDestroy.
     */
    override fun onStart() {
        super.onStart()
        initPlayerManagers()
    }

    private var wasPlayingOnPause = false

    /**
     * Remembers whether the video was playing so that onResume resumes only in that case, leaving
     * a video paused by the user paused.
     */
    override fun onPause() {
        super.onPause()
        loadingDialog?.dismiss()
        wasPlayingOnPause = GSYVideoManager.instance().isPlaying
        if (wasPlayingOnPause) {
            GSYVideoManager.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (skipNextResume) {
            skipNextResume = false
        } else if (wasPlayingOnPause) {
            GSYVideoManager.onResume()
        }
        // Page-enter tracking runs on every resume once a detail is loaded, paired with the
        // page-leave call in onDestroy.
        articleDetail?.apply {
            StatisticsManager.getInstance().trackPage(true, id, title, url, channelId, channelName)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Players are released unless shouldKeepPlaying() returns true.
        if (!AppStateUtils.shouldKeepPlaying()) {
            GSYVideoManager.releaseAllVideos()
        }
        PageInfoUtils.trackPageDuration(buildPageInfo(), 1.0, enterTime)
        articleDetail?.apply {
            StatisticsManager.getInstance().trackPage(false, id, title, url, channelId, channelName)
        }
        if (videoPresenter != null) {
            videoPresenter?.destroy()
            videoPresenter = null
        }
        // Puts back the factory classes saved by initPlayerManagers.
        releasePlayerManagers()
    }

    /**
     * addcount is a change on top of the stored count: a stored 10 and addcount 2 shows 12.
     * articleDetail.commentCount itself is not changed here.
     */
    private fun updateCommentCount(addcount:Int){
        val commentCount = articleDetail?.commentCount ?:0
        videoPlayer?.updateCommentCount(commentCount+addcount)
    }

    // Restores the player and cache managers that were active before onStart
    private fun releasePlayerManagers() {
        PlayerFactory.setPlayManager(playerConfig.javaClass)
        CacheFactory.setCacheManager(cacheConfig.javaClass)
    }

    override fun onBackPressed() {
        // Back first leaves window full-screen play; the activity closes only when
        // backFromWindowFull returns false.
        if (GSYVideoManager.backFromWindowFull(context))return
        super.onBackPressed()
    }

    override fun handleMediaContentDetail(bean: MediaBean?) {
    }

    override fun handleAddComment(response: CommonResponse?) {

    }

    override fun handleFollowMedia(
        response: CommonResponse,
        params: FollowMediaParams,
    ) {
    }

    override fun handleMediaAddPraise(bean: NewsPraiseBean) {
    }

    override fun handleMediaDelPraise(bean: NewsPraiseBean) {
    }

    override fun handleDeletePai(response: CommonResponse) {
    }
}
