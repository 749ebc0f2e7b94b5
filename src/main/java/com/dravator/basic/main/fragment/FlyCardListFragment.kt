/*
 * Shows a channel's news as a vertical ViewPager2 of cards. It pages the list in through
 * NewsFragmentPresenter and loads each card's detail through NewsShortVideoFragmentPresenter,
 * whose replies arrive in the inner ShortVideoCallback. List results fill the adapter, then load
 * the current card's detail and start its video; each time the pager settles, the same happens for
 * the new card, and a further page is requested near the end. Details are cached in detailMap by
 * item id and handed to the host through resultCallback by notifyDetailUpdated, which the comment,
 * share and praise actions also read and update. Video playback lives in AudioPlayerManager and is
 * matched to this fragment by videoPlayerTag on pause, resume, destroy and page change.
 */
package com.dravator.basic.main.fragment

import app.adapter2.FlyCardListAdapter
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.local.InteractionCache
import com.blankj.utilcode.util.SizeUtils
import app.news.comment.NewsCommentDialog
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.core.base.BaseViewBindingFragment
import com.dravator.basic.core.base.startFragmentActivityForResultWithOptions
import com.dravator.basic.core.utils.AppNavigator
import com.dravator.basic.core.utils.ShareUtils
import com.dravator.basic.core.widget.media.SwitchDetailActivity
import com.dravator.basic.dao.model.events.AddCountEvent
import com.dravator.basic.dao.model.events.AddIntegralEvent
import com.dravator.basic.dao.model.events.StateEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams
import com.dravator.basic.dao.model.params.news.NewsDetailParams
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.news.ArticleDetailResult
import com.dravator.basic.dao.model.response.news.NewsCollectBean
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsDetailResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.NewsPraiseBean
import com.dravator.basic.dao.model.response.news.OtherSiteResult
import com.dravator.basic.dao.model.response.subscribe.MediaBean
import com.dravator.basic.dao.presenter.main.NewsFragmentPresenter
import com.dravator.basic.dao.presenter.main.NewsShortVideoFragmentPresenter
import com.dravator.basic.dao.wrapper.main.NewsShortVideoFragmentWrapper
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper
import com.dravator.basic.main.databinding.FragmentFlyCardListBinding
import com.dravator.module_uar.bean.param.PageInfoBean
import app.emptyload.EmptyLoadHelper
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.support.v4.intentFor
import audioplayer.AudioPlayerManager
import player.SwitchHelper
import statistics.StatisticsManager
import transformer.CardPageTransformer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The list presenter reports to this class, while detail replies go to a separate
 * ShortVideoCallback object, so the handleError and handleNewsListResult calls of the two
 * presenters reach different code.
 */
open class FlyCardListFragment : BaseViewBindingFragment<FragmentFlyCardListBinding>(), NewsFragmentWrapper.View {

    /**
     * Read from the "channel" argument; when it is null, loadNewsList shows the empty layout and
     * videoPlayerTag falls back to the fragment's hash code.
     */
    private val channel by lazy { arguments?.getParcelable<ChannelBean>("channel") }

    private val newsPresenter by lazy { NewsFragmentPresenter(context, this) }

    private val detailCallback by lazy { ShortVideoCallback() }

    /**
     * Its results go to detailCallback, not to this fragment's own View overrides.
     */
    private val detailPresenter by lazy {
        NewsShortVideoFragmentPresenter(
            context,
            detailCallback
        )
    }

    // detail results by item id; a null value marks a request already sent
    private val detailMap by lazy { hashMapOf<String, Any?>() }

    /**
     * One-based page index: page 1 replaces the adapter data and later pages are appended;
     * loadNextPage raises it before each request and handleError lowers it again when that request
     * fails.
     */
    private var pageNum = 1

    /**
     * Receives the current card's cached detail (an ArticleDetailResult or MediaBean), null while
     * its request is still out, or a plain Any() from onResumeLoaded when the list is empty.
     */
    private var resultCallback: ((Any?) -> Unit)? = null

    /**
     * The click handler opens SwitchDetailActivity for a video with a shared-element transition
     * from the player view, using the transition name "view".
     */
    private val flyCardAdapter by lazy {
        FlyCardListAdapter(
            videoPlayerTag,
            { player, url ->
                openingDetail = true
                // openingDetail is set before the launch so that onPause skips pausing the player
                // while the detail screen takes it over.
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity,
                    player,
                    "view"
                )
                startFragmentActivityForResultWithOptions(
                    intentFor<SwitchDetailActivity>("url" to url),
                    options
                ) {
                    // Cleared when any result comes back, whatever its code.
                    openingDetail = false

                    if (it.resultCode == Activity.RESULT_OK) {
                        // Only on RESULT_OK the player takes back the state held by SwitchHelper
                        // and resumes, and only after that is SwitchHelper released.
                        SwitchHelper.restoreState(player)
                        player.onVideoResume(false)
                        SwitchHelper.release()
                    }
                }
            }
        )
    }

    private var commentDialog: NewsCommentDialog? = null

    /**
     * Acts only on video cards: it posts a change with payload 999 for the current page, so the
     * adapter rebinds it on a later main-thread pass rather than during this call.
     */
    fun autoPlayCurrentVideo(){
        if (flyCardAdapter.itemCount == 0) {
            return
        }
        val isVideo = flyCardAdapter.data[viewBinding.viewPager2.currentItem].isVideo
        if (isVideo) {
            viewBinding.viewPager2.post {
                flyCardAdapter.notifyItemChanged(viewBinding.viewPager2.currentItem, 999)
            }
        }
    }

    /**
     * Loads, or re-sends from the cache, the detail of the card the pager currently shows.
     */
    fun loadCurrentItemDetail() {
        if (flyCardAdapter.itemCount == 0) {
            return
        }
        val bean = flyCardAdapter.getItem(viewBinding.viewPager2.currentItem)
        loadDetailForItem(bean.contentId,bean.id,bean.contentType)
    }

    /**
     * Requests the current pageNum, which is not reset here; it is called from the empty-layout
     * click and the lazy-load resume.
     */
    fun loadNewsList() {
        channel?.let {
            newsPresenter.requestNewsData(
                false,
                false,
                false,
                it,
                pageNum
            )
        } ?: emptyLoad.showEmpty()
    }

    private var loadingMore = false
    /**
     * The loadingMore flag lets only one load-more request be in flight; it is cleared in
     * handleNewsListResult or handleError. Example: pageNum 3 is requested and fails, so
     * handleError sets pageNum back to 2, and the next call asks for page 3 again.
     */
    fun loadNextPage(){
        if (loadingMore){
            return
        }
        pageNum++
        loadingMore = true
        newsPresenter.requestNewsData(
            false,
            false,
            false,
            channel,
            pageNum
        )
    }

    /**
     * The count and integral events are posted on every call, cached or not. A request is sent
     * only for an id not yet in detailMap. The null placeholder stored first makes repeat calls
     * before the reply only re-notify that null instead of sending again.
     */
    fun loadDetailForItem(contentId:String,id: String, contentType: Int){
        EventBus.getDefault().post(AddCountEvent(contentId, contentType, 0))
        EventBus.getDefault().post(AddIntegralEvent(contentId, contentType, 0))
        if (!detailMap.containsKey(id)) {
            detailMap[id] = null
            if (NewsItemBean.isSubscribe(contentType)) {
                // For subscribe content, the item id goes into contentId and the item's contentId
                // into cId.
                detailPresenter.requestMediaDetail(
                    MediaContentDetailParams().apply {
                        this.contentId = id
                        cId = contentId
                    }
                )
            } else {
                detailPresenter.requestNewsDetailResult(
                    NewsDetailParams().apply {
                        this.id = id
                        this.contentType = contentType
                    }
                )
            }
        } else {
            notifyDetailUpdated(id)
        }
    }

    /**
     * Does nothing for an id never requested. Otherwise it passes whatever is cached, which is
     * null until the reply arrives.
     */
    fun notifyDetailUpdated(id:String){
        if (detailMap.containsKey(id)) {
            resultCallback?.invoke(detailMap[id])
        }
    }

    /**
     * Records whether the shared manager was playing anything at pause, whatever its tag; onResume
     * combines it with the tag check.
     */
    private var wasPlayingOnPause = false
    /**
     * Pauses only when something is playing, no detail launch is under way, SwitchDetailActivity
     * is not on top, and the playing tag is this fragment's, so players owned by other tags keep
     * running.
     */
    override fun onPause() {
        super.onPause()
        val playerManager = AudioPlayerManager.getManager()
        wasPlayingOnPause = playerManager.isPlaying
        if (wasPlayingOnPause && !openingDetail){
            if (isSwitchDetailOnTop()){
                return
            }
            if (TextUtils.equals(playerManager.playTag, videoPlayerTag)) {
                AudioPlayerManager.pause()
            }
        }
    }

    /**
     * Compares the class of the top activity of the first running task with SwitchDetailActivity;
     * getRunningTasks is deprecated and, from Android 5.0, reports only the caller's own tasks.
     */
    fun isSwitchDetailOnTop():Boolean{
        return (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).let {
            it.getRunningTasks(1)[0].topActivity!!.className == SwitchDetailActivity::class.java.name
        }
    }

    /**
     * Resumes the paused player when it was playing at pause, is still this fragment's and the
     * detail screen is not on top; in every other case it asks the current card to start its
     * video.
     */
    override fun onResume() {
        super.onResume()
        if (wasPlayingOnPause && !isSwitchDetailOnTop()
            && TextUtils.equals(AudioPlayerManager.getManager().playTag, videoPlayerTag)
        ) {
            AudioPlayerManager.resume()
        }else{
            autoPlayCurrentVideo()
        }
    }

    /**
     * Releases all players only when the manager's current tag belongs to this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (AudioPlayerManager.getManager().playTag == videoPlayerTag) {
            AudioPlayerManager.releaseAll()
        }
    }

    /**
     * Posted so the card transformer is applied again after the adapter has taken in new items; it
     * is called after each page is set or appended.
     */
    fun scheduleViewPagerTransform() {
        viewBinding.viewPager2.post {
            viewBinding.viewPager2.requestTransform()
        }
    }

    open fun setResultCallback(callback: (Any?) -> Unit){
        resultCallback = callback
    }

    /**
     * With no cards, the host gets a new plain Any(), which is neither detail type; otherwise the
     * current card's cached detail is sent again.
     */
    override fun onResumeLoaded() {
        super.onResumeLoaded()
        if (flyCardAdapter.itemCount <= 0) {
            resultCallback?.invoke(Any())
        }else{
            val bean = flyCardAdapter.getItem(viewBinding.viewPager2.currentItem)
            notifyDetailUpdated(bean.id)
        }
    }

    /**
     * Any open dialog is dismissed first. Without a cached detail, the dialog opens with permit 0,
     * shield 1, no page info and a starting count of 0.
     */
    fun showCommentDialog() {
        if (flyCardAdapter.itemCount == 0) {
            return
        }
        commentDialog?.let {
            it.dismiss()
            commentDialog = null
        }
        val bean = flyCardAdapter.getItem(viewBinding.viewPager2.currentItem)
        var commentCount = 0
        var pageInfo: PageInfoBean? = null
        val detailResult = detailMap[bean.id]
        var commentPermit = 0
        var shielded = 1
        if (detailResult is ArticleDetailResult) {
            commentPermit = detailResult.isComment
            shielded = detailResult.isShield
            pageInfo = toPageInfo(detailResult)
            commentCount = detailResult.commentCount
        } else if (detailResult is MediaBean) {
            commentPermit = detailResult.isComment
            shielded = detailResult.isShield
            pageInfo = toPageInfo(detailResult)
            commentCount = detailResult.commentCount
        }
        commentDialog = NewsCommentDialog.newInstance(
            bean.id,
            commentPermit,
            shielded,
            pageInfo
        )
        // Each reported count is added to the captured total and written back into the cached
        // detail. Example: detail count 4, listener gets 1, so 5 is stored and the host is
        // notified; a later 1 gives 6.
        commentDialog!!.setCountListener { count ->
            commentCount += count
            if (detailResult is ArticleDetailResult) {
                detailResult.commentCount = commentCount
            } else if (detailResult is MediaBean) {
                detailResult.commentCount = commentCount
            }
            notifyDetailUpdated(bean.id)
        }
        commentDialog!!.show(childFragmentManager)
    }

    /**
     * Inside run, this is the result bean, so bare names read its fields and this@apply targets
     * the new PageInfoBean; a null bean gives an empty PageInfoBean.
     */
    fun toPageInfo(resultBean: ArticleDetailResult?): PageInfoBean {
        return PageInfoBean().apply {
            resultBean?.run {
                this@apply.setContentType(contentType)
                this@apply.setContentId(id)
                this@apply.setTitle(title)
                this@apply.setUrl(url)
                this@apply.setPublishTime(publishTime)
                this@apply.setChannelId(channelId)
                this@apply.setChannelName(channelName)
            }
        }
    }

    /**
     * Same copy as the ArticleDetailResult overload, for subscribe content.
     */
    fun toPageInfo(resultBean: MediaBean?): PageInfoBean {
        return PageInfoBean().apply {
            resultBean?.run {
                this@apply.setContentType(contentType)
                this@apply.setContentId(id)
                this@apply.setTitle(title)
                this@apply.setUrl(url)
                this@apply.setPublishTime(publishTime)
                this@apply.setChannelId(channelId)
                this@apply.setChannelName(channelName)
            }
        }
    }

    /**
     * Shows the share dialog only when the current card's detail has arrived as one of the two
     * known types; a missing or null entry does nothing.
     */
    open fun share() {
        if (flyCardAdapter.itemCount == 0) {
            return
        }
        val bean = flyCardAdapter.getItem(viewBinding.viewPager2.currentItem)
        if (detailMap.containsKey(bean.id)) {
            val obj = detailMap[bean.id]
            if (obj is ArticleDetailResult){
                ShareUtils.getInstance()
                    .showShareDialogWithSize(activity, ShareInfo.getShareInfo(obj), false)
            }else if (obj is MediaBean){
                ShareUtils.getInstance()
                    .showShareDialogWithSize(activity, ShareInfo.getShareInfo(obj), false)
            }
        }
    }

    /**
     * InteractionCache decides the direction: a flag of 1 cancels the praise, any other value adds
     * it and posts the count and integral events. The cached detail changes only when the
     * presenter answers through ShortVideoCallback.
     */
    fun togglePraise() {
        if (flyCardAdapter.itemCount == 0) {
            return
        }
        val bean = flyCardAdapter.getItem(viewBinding.viewPager2.currentItem)
        if (NewsItemBean.isSubscribe(bean.contentType)) {
            AddPraiseParams().apply {
                contentId = bean.id
            }.let { params ->
                val flag = InteractionCache.getInstance()
                    .contains(InteractionCache.PRAISED_SUB_NEWS, bean.id)
                if (flag == 1) {
                    detailPresenter.mediaDelPraise(params)
                } else {
                    detailPresenter.mediaAddPraise(params)
                    EventBus.getDefault().post(AddCountEvent(bean.id, 0, 2))
                    EventBus.getDefault().post(AddIntegralEvent(bean.id, 0, 2))
                }
            }
        } else {
            NewsAddPraiseParams().apply {
                id = bean.id
            }.let { params ->
                val flag =
                    InteractionCache.getInstance().contains(InteractionCache.PRAISED_NEWS, bean.id)
                if (flag == 1) {
                    detailPresenter.cancelPraise(params)
                } else {
                    detailPresenter.addPraise(params)
                    EventBus.getDefault().post(AddCountEvent(bean.id, 0, 2))
                    EventBus.getDefault().post(AddIntegralEvent(bean.id, 0, 2))
                }
            }
        }
    }

    /**
     * EventBus delivers each StateEvent on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeItemPraiseCount(event: StateEvent) {
        handleNewsPraise(event.id, event.praiseState)
    }

    /**
     * Reuses the callback's praise handlers with a null response so praise changes posted
     * elsewhere reach the cached detail. praiseState 0 cancels, any other value adds, and the add
     * path also reports the praise to StatisticsManager. Both handlers change only
     * ArticleDetailResult entries.
     */
    fun handleNewsPraise(id: String, praiseState: Int) {
        val params = NewsAddPraiseParams().apply {
            this.id = id
        }
        if (praiseState == 0) {
            detailCallback.handleCancelPraise(null, params)
        } else {
            detailCallback.handleAddPraise(null, params)
        }
    }

    /**
     * Binds the empty and loading states to rlEmpty; a tap on it reloads through
     * onClickEmptyLayout.
     */
    override fun getEmptyLoadX(): EmptyLoadHelper {
        return EmptyLoadHelper.startBuilder()
            .bindTarget(viewBinding.rlEmpty)
            .setOnEmptyClickListener { onClickEmptyLayout() }
            .build()
    }

    /**
     * Clears loadingMore and shows the content before filtering. Channel type 2 keeps only
     * pattern-10 cards. Other channels keep content type 1 or 11 with pattern 1, and videos with
     * pattern 10.
     */
    override fun handleNewsListResult(result: NewsContentResult?) {
        super.handleNewsListResult(result)
        loadingMore = false
        emptyLoad.showSuccess()
        result?.apply {
            // keep only the card types this list can show
            val beans = list?.filter {
                // Each list element is cast to NewsItemBean; an element of any other type throws
                // ClassCastException.
                val resultBean = it as NewsItemBean
                if (channel?.channelType == 2){
                    resultBean.mListpattern == 10
                }else{
                    (resultBean.contentType == 1 && resultBean.mListpattern == 1) ||
                            (resultBean.contentType == 11 && resultBean.mListpattern == 1) ||
                            (resultBean.isVideo && resultBean.mListpattern == 10)
                }
            }
            // An empty filtered page shows the empty layout only on page 1; a later empty page
            // adds nothing but keeps the raised pageNum, so the next load-more asks for the page
            // after it.
            if (beans.isNullOrEmpty()){
                if (pageNum == 1) {
                    emptyLoad.showEmpty()
                }
            }else{
                if (pageNum == 1) {
                    flyCardAdapter.setList(beans)
                    loadCurrentItemDetail()
                    autoPlayCurrentVideo()
                    // a short first page is topped up with the next one
                    if (beans.size <= 5){
                        loadNextPage()
                    }
                } else {
                    flyCardAdapter.addData(beans)
                }
                scheduleViewPagerTransform()
            }
        } ?: run {
            if (pageNum == 1) {
                emptyLoad.showEmpty()
            }
        }
    }

    /**
     * Only a failed load-more is undone; a failed first-page load leaves pageNum and the empty
     * layout as they were.
     */
    override fun handleError(flag: Boolean, msg: String?, code: Int, extraObj: String?) {
        if (loadingMore) {
            loadingMore = false
            pageNum--
        }
    }

    override fun setPresenter(presenter: NewsFragmentWrapper.Presenter?) {
    }

    /**
     * True from a tap on a card's player until SwitchDetailActivity returns, which keeps onPause
     * from pausing playback during that launch.
     */
    private var openingDetail = false

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // A tap on a card, outside its player handler, opens the item through AppNavigator.
        flyCardAdapter.setOnItemClickListener { adapter, view, position ->
            AppNavigator.openNewsItem(
                context,
                flyCardAdapter.getItem(position)
            )
        }
    }

    /**
     * Computed on each read, so it follows the channel alias when there is one; it is the tag
     * compared with AudioPlayerManager's playTag.
     */
    private val videoPlayerTag: String
        get() {
            return channel?.alias ?: this@FlyCardListFragment.hashCode().toString()
        }

    override fun initWidget(savedInstanceState: Bundle?) {
        super.initWidget(savedInstanceState)
        viewBinding.viewPager2.run {
            orientation = ViewPager2.ORIENTATION_VERTICAL
            // Keeps two pages bound on each side of the current one.
            offscreenPageLimit = 2
            setPageTransformer(CardPageTransformer())
            adapter = flyCardAdapter
            (getChildAt(0) as? RecyclerView)?.run {
                clipToPadding = false
                setPadding(0, SizeUtils.dp2px(96f), 0, SizeUtils.dp2px(20f))
            }
            // Shared by both callbacks below; it stays -1 until the first onPageSelected.
            var lastPosition = -1
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        // near the end of the list: fetch the next page
                        val remain = flyCardAdapter.itemCount - currentItem
                        if (remain < 5){
                            loadNextPage()
                        }
                        // lastPosition was set by onPageSelected, so the detail and video follow
                        // the page the user settled on.
                        val bean = flyCardAdapter.getItem(lastPosition)
                        loadDetailForItem(bean.contentId,bean.id,bean.contentType)
                        autoPlayCurrentVideo()
                    }
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // All players are released only when the selected position really changes, so
                    // the previous card's video stops before the new card starts on idle.
                    if (lastPosition != position){
                        lastPosition = position
                        AudioPlayerManager.releaseAll()
                    }
                }
            })
        }
    }

    override fun onBackPressed(): Boolean {
        // AudioPlayerManager handles back first; only when it does not consume it does the base
        // fragment get it.
        return if (AudioPlayerManager.handleBackPressed(context)) {
            true
        } else super.onBackPressed()
    }

    /**
     * Reloads the current page and shows the loading state.
     */
    override fun onClickEmptyLayout() {
        super.onClickEmptyLayout()
        loadNewsList()
        emptyLoad.showLoading()
    }

    /**
     * Starts the first list load when the lazy fragment becomes visible.
     */
    override fun onLazyLoadResume() {
        super.onLazyLoadResume()
        loadNewsList()
        emptyLoad.showLoading()
    }

    /**
     * Receives every reply from detailPresenter and keeps detailMap and the host in step with it.
     */
    inner class ShortVideoCallback : NewsShortVideoFragmentWrapper.View {
        override fun setPresenter(presenter: NewsShortVideoFragmentWrapper.Presenter?) {

        }

        override fun handleError(flag: Boolean, msg: String?, code: Int, extraObj: String?) {
            // Every null placeholder is removed, not only the one for the failed request, so each
            // card still waiting can be requested again by the next loadDetailForItem.
            detailMap.entries.removeAll { it.value == null }
        }

        /**
         * The detail is cached under the id it carries. The host is told only when that id is the
         * card now on screen, so a late reply for a card already passed only fills the cache.
         */
        override fun handleNewsDetailResult(result: NewsDetailResult?) {
            val id = result?.getArticleDetailResult()?.id?:""
            Log.e("TAG", "handleNewsDetailResult: id:" + id)
            Log.e("TAG", "handleNewsDetailResult: result:" + result)
            detailMap[id] = result?.getArticleDetailResult()
            if (flyCardAdapter.itemCount == 0) {
                return
            }
            val bean = flyCardAdapter.getItem(viewBinding.viewPager2.currentItem)
            if (TextUtils.equals(bean.id, id)) {
                notifyDetailUpdated(bean.id)
            }
        }

        /**
         * Same caching and current-card check as the news detail, for subscribe content.
         */
        override fun handleMediaDetail(result: MediaBean?) {
            val id = result?.id?:""
            detailMap[id] = result
            if (flyCardAdapter.itemCount == 0) {
                return
            }
            val bean = flyCardAdapter.getItem(viewBinding.viewPager2.currentItem)
            if (TextUtils.equals(bean.id, id)) {
                notifyDetailUpdated(bean.id)
            }
        }

        /**
         * The collect, other-site, banner, list and follow replies are not used by this list, and
         * their handlers below do nothing.
         */
        override fun handleCancelCollect(response: NewsCollectBean?, id: String?) {
        }

        override fun handleAddCollect(response: NewsCollectBean?, id: String?) {
        }

        /**
         * Acts only on a cached ArticleDetailResult: it clears isPraise, takes the new count from
         * addPraise(false) and re-sends the detail to the host.
         */
        override fun handleCancelPraise(value: NewsPraiseBean?, params: NewsAddPraiseParams?) {
            params?.id?.let { id ->
                val obj = detailMap[id]
                if (obj is ArticleDetailResult){
                    obj.isPraise = 0
                    obj.praiseCount = obj.addPraise(false)
                    notifyDetailUpdated(id)
                }
            }
        }


        /**
         * Sets isPraise, takes the new count from addPraise(true), re-sends the detail and reports
         * the praise with the article's id, title, url and channel.
         */
        override fun handleAddPraise(value: NewsPraiseBean?, params: NewsAddPraiseParams?) {
            params?.id?.let { id ->
                val obj = detailMap[id]
                if (obj is ArticleDetailResult) {
                    obj.isPraise = 1
                    obj.praiseCount = obj.addPraise(true)
                    notifyDetailUpdated(id)
                    StatisticsManager.getInstance()
                        .reportPraise(obj.id, obj.title, obj.url, obj.channelId, obj.channelName)
                }
            }
        }

        override fun handleOtherSiteInfo(result: OtherSiteResult?, id: String?) {
        }

        override fun handleMediaDelCollect(response: CommonResponse?, id: String?) {
        }

        override fun handleMediaAddCollect(response: CommonResponse?, id: String?) {
        }

        /**
         * The media reply carries the id itself; only a cached MediaBean is marked praised,
         * recounted, re-sent and reported.
         */
        override fun handleMediaAddPraise(value: NewsPraiseBean?) {
            val id = value?.id
            if (id != null){
                val obj = detailMap[id]
                if (obj is MediaBean) {
                    obj.isPraise = 1
                    obj.praiseCount = obj.addPraise(true)
                    notifyDetailUpdated(id)
                    StatisticsManager.getInstance()
                        .reportPraise(obj.id, obj.title, obj.url, obj.channelId, obj.channelName)
                }
            }
        }

        /**
         * Clears the praise on a cached MediaBean, takes its count from addPraise(false) and
         * re-sends it to the host.
         */
        override fun handleMediaDelPraise(value: NewsPraiseBean?) {
            val id = value?.id
            if (id != null){
                val obj = detailMap[id]
                if (obj is MediaBean) {
                    obj.isPraise = 0
                    obj.praiseCount = obj.addPraise(false)
                    notifyDetailUpdated(id)
                }
            }
        }

        override fun handleBannerResult(result: NewsContentResult?) {
        }

        override fun handleNewsListResult(result: NewsContentResult?) {
        }

        override fun handleFollowMedia(response: CommonResponse?, params: FollowMediaParams?) {
        }

    }
}
