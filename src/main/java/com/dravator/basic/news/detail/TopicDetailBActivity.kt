/*
 * Shows a topic detail screen with a header image, title, expandable description, carousel and a
 * child fragment chosen by isChild. initData injects the route extras, fits the transparent title
 * bar under the status bar and calls loadTopicDetail, which asks TopicDetailPresenter for page 1.
 * The presenter answers through handleTopicDetail, handleTopicDetailJson or handleError. Both
 * success paths store topicDetailResult and call bindTopicDetail, which also fires tracking and
 * count events. When a header image exists, onOffsetChanged fades the bar background with the app
 * bar's collapse, and lifecycle hooks forward to AudioPlayerManager and StatisticsManager.
 */
package com.dravator.basic.news.detail

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.common.AppConstants
import butterknife.BindView
import click.guard.DensityUtil2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.utils.AppNavigator
import com.dravator.basic.core.utils.NewsPropertiesUtils
import com.dravator.basic.core.utils.PageInfoUtils
import com.dravator.basic.core.utils.ShareUtils
import com.dravator.basic.core.utils.StatusBarUtils
import com.dravator.basic.core.utils.ImageLoadHelper
import com.dravator.basic.core.widget.EndTextView
import com.dravator.basic.core.widget.carousel.CommonCarouselView
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.events.AddCountEvent
import com.dravator.basic.dao.model.events.AddIntegralEvent
import com.dravator.basic.dao.model.others.ShareInfo
import com.dravator.basic.dao.model.params.topic.TopicArticleParams
import com.dravator.basic.dao.model.response.news.NewsDetailResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse
import com.dravator.basic.dao.model.response.topic.TopicDetailResult
import com.dravator.basic.dao.presenter.news.TopicDetailPresenter
import com.dravator.basic.dao.wrapper.news.TopicDetailWrapper
import com.dravator.basic.news.R
import com.dravator.basic.news.R2
import com.dravator.carousel.OnItemClickListener
import com.dravator.module_uar.bean.param.PageInfoBean
import com.dravator.xinhuasdk.widget.titlebar.TitleBar
import statistics.StatisticsManager
import com.yhao.floatwindow.FloatWindow
import audioplayer.AudioPlayerManager
import kotlin.math.abs

@Route(path = "/news/TopicDetailBActivity")
class TopicDetailBActivity :
    BaseActivity<TopicDetailPresenter>(),
    TopicDetailWrapper.View,
    AppBarLayout.OnOffsetChangedListener,
    OnItemClickListener<NewsItemBean> {

    /**
     * Channel context from the route, passed on to the child fragment, the share info and the page
     * visibility statistics.
     */
    @JvmField
    @Autowired
    var channelId: String? = null

    @JvmField
    @Autowired
    var channelName: String? = null

    /**
     * Set by either success callback. It stays null until a load succeeds, so buildPageInfo
     * returns an empty bean and onShareClick falls back to topicDetailJsonResponse.
     */
    var topicDetailResult: TopicDetailResult? = null
    /**
     * Stored only on the JSON path and handed to the child fragment alongside topicDetailResult.
     */
    var topicDetailJsonResponse: TopicDetailJsonResponse? = null

    /**
     * Cached AppBarLayout.totalScrollRange, used as the divisor that turns the scroll offset into
     * the title bar alpha.
     */
    var scrollRange: Int = 0

    companion object {
        /**
         * Alpha at which onOffsetChanged switches between the white-on-image and the dark-on-white
         * title bar styles.
         */
        const val halfAlphaThreshold = 0.5f
    }

    /**
     * Sent as topicId in the detail request and reported to StatisticsManager.
     */
    @JvmField
    @Autowired
    var contentId: String? = null

    /**
     * Passed to the presenter in TopicArticleParams together with contentId.
     */
    @JvmField
    @Autowired
    var detailJsonPath: String? = null

    /**
     * A value of 0 or 1 picks the child fragment in showChildFragment. The default -1 shows none
     * until a response overwrites it.
     */
    @JvmField
    @Autowired
    var isChild = -1

    /**
     * Background behind the title bar whose alpha follows the collapse of the app bar.
     */
    @BindView(R2.id.v_title_bar_bg)
    lateinit var vTitleBarBg: View

    @BindView(R2.id.title_bar)
    lateinit var titleBar: TitleBar

    @BindView(R2.id.app_bar_layout)
    lateinit var appBarLayout: AppBarLayout

    @BindView(R2.id.emptyView)
    lateinit var emptyView: EmptyLayout

    @BindView(R2.id.iv_top)
    lateinit var ivTop: ImageView

    @BindView(R2.id.tv_title)
    lateinit var tvTitle: TextView

    @BindView(R2.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R2.id.tv_content)
    lateinit var tvContent: EndTextView

    @BindView(R2.id.carouselView)
    lateinit var carouselView: CommonCarouselView<NewsItemBean>

    @BindView(R2.id.content_divider_view)
    lateinit var contentDividerView: View

    @BindView(R2.id.fl_content)
    lateinit var flContent: FrameLayout

    override fun getContentView(): Int {
        return R.layout.activity_topic_b_detail
    }

    /**
     * title and url are used only in the StatisticsManager visibility reports from onPause and
     * onResume.
     */
    @JvmField
    @Autowired
    var title: String? = null

    /**
     * Text of the title bar. An empty value is replaced with the news_special string in initData.
     */
    @JvmField
    @Autowired
    var longTitle: String? = null

    @JvmField
    @Autowired
    var url: String? = null

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun initData() {
        // Injection must come first, because every route field read below and in loadTopicDetail
        // is filled here.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this)
        titleBar.setTitleBarBackgroundRes(R.color.trans)
        titleBar.setLeftBtn(0, R.drawable.ic_back_black) { this@TopicDetailBActivity.onBackClick(it) }
        // The title text starts transparent and only appears once onOffsetChanged makes the
        // background more than half opaque.
        titleBar.setTitleColor(ContextCompat.getColor(this, R.color.trans))
        if (TextUtils.isEmpty(longTitle)) {
            longTitle = getString(R.string.news_special)
        }
        titleBar.setTitle(longTitle)
        titleBar.setRightBtn(0, R.drawable.ic_more_black) { onShareClick(it) }

        // The title bar is moved below the status bar. Its background and the toolbar grow by the
        // same height so they still cover the area behind it.
        val statusBarHeight: Int = StatusBarUtils.getStatusBarHeight(this)
        var layoutParams = titleBar.layoutParams as FrameLayout.LayoutParams
        layoutParams.topMargin = statusBarHeight
        titleBar.layoutParams = layoutParams

        layoutParams = vTitleBarBg.layoutParams as FrameLayout.LayoutParams
        layoutParams.height += statusBarHeight
        vTitleBarBg.layoutParams = layoutParams

        layoutParams = toolbar.layoutParams as FrameLayout.LayoutParams
        layoutParams.height += statusBarHeight
        toolbar.layoutParams = layoutParams

        contentDividerView.setBackgroundColor(AppThemeInstance.getInstance().themeColorRes)

        // The empty layout starts below the toolbar, whose height already includes the status bar
        // from the step above.
        layoutParams = emptyView.layoutParams as FrameLayout.LayoutParams
        layoutParams.topMargin = toolbar.layoutParams.height
        emptyView.setBackgroundColor(Color.WHITE)
        emptyView.setOnLayoutClickListener {
            onEmptyLayoutClick(it)
        }

        loadTopicDetail()
    }

    /**
     * Shows the loading state and requests the first page; this is also the retry action of the
     * empty layout. pageNum is reset to 1 on every call, so a retry or a new intent always starts
     * over.
     */
    fun loadTopicDetail() {
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING)

        // Creates the presenter here if none has been set yet.
        if (presenter == null) {
            presenter = TopicDetailPresenter(this, this)
        }
        val params = TopicArticleParams()
        params.detailJsonPath = detailJsonPath
        params.topicId = contentId
        pageNum = 1
        params.pageNum = pageNum
        params.pageSize = pageSize
        presenter.requestTopicDetail(params)
    }

    /**
     * The cast accepts a TopicDetailPresenter or null; any other presenter type throws
     * ClassCastException.
     */
    override fun setPresenter(presenter: TopicDetailWrapper.Presenter?) {
        this.presenter = presenter as TopicDetailPresenter?
    }

    /**
     * Every failure shows the network error layout, whose click handler retries through
     * loadTopicDetail; the error arguments are not read.
     */
    override fun handleError(
        isRefresh: Boolean,
        errorMessage: String?,
        errorCode: Int,
        errorTitle: String?,
    ) {
        titleBar.setRightBtnOnlyText("")
        emptyView.setErrorType(EmptyLayout.NETWORK_ERROR)
    }

    /**
     * The loading layout is hidden before the null check, so it goes away even when there is
     * nothing to bind.
     */
    override fun handleTopicDetail(newsDetailResult: NewsDetailResult?) {
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
        if (newsDetailResult?.topicDetailResult == null) return
        titleBar.setRightBtnOnlyText("")
        // The server's ischild overrides the route value before showChildFragment reads it.
        isChild = newsDetailResult.topicDetailResult.ischild
        topicDetailResult = newsDetailResult.topicDetailResult
        bindTopicDetail(newsDetailResult.topicDetailResult)
        // Marks the topic as read with the same content type 6 that buildPageInfo and the count
        // events use.
        NewsPropertiesUtils.onItemRead(NewsItemBean(topicDetailResult?.id, 6))
    }

    /**
     * Unlike handleTopicDetail, this keeps the whole response and attaches its carousel list to
     * the topic before binding.
     */
    override fun handleTopicDetailJson(topicDetailJsonResponse: TopicDetailJsonResponse?) {
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
        if (topicDetailJsonResponse?.topicDetail == null) return
        this.topicDetailJsonResponse = topicDetailJsonResponse
        topicDetailResult = topicDetailJsonResponse.topicDetail
        // isHasChild true gives 1, and false gives 0.
        isChild =
            if (topicDetailJsonResponse.isHasChild) 1 else 0
        topicDetailResult?.carouselList = topicDetailJsonResponse.carouseList
        // The !! cannot fail here, because topicDetailResult was just assigned from the non-null
        // topicDetail checked above.
        bindTopicDetail(topicDetailResult!!)
        NewsPropertiesUtils.onItemRead(NewsItemBean(topicDetailResult?.id, 6))
    }

    /**
     * With a logo, the header image shows behind a transparent bar with white icons, and
     * onOffsetChanged drives the fade. Without one, the title is pushed below the status bar and
     * action bar, and the bar is opaque with dark icons from the start.
     */
    fun bindTopicDetail(topicDetailResult: TopicDetailResult) {
        if (!TextUtils.isEmpty(topicDetailResult.mTopicLogo)) {
            titleBar.setLeftBtnOnlyImage(R.drawable.ic_back_white)
            titleBar.setRightBtnOnlyImage(R.drawable.ic_more_white)
            ivTop.visibility = View.VISIBLE
            ImageLoadHelper.getInstance().loadImage(this, ivTop, topicDetailResult.mTopicLogo)
            // Registered only in the logo case, so without a header image the bar never fades.
            appBarLayout.addOnOffsetChangedListener(this)
        } else {
            ivTop.visibility = View.GONE
            val layoutParams = tvTitle.layoutParams as LinearLayout.LayoutParams
            // For example, a 24 px status bar plus a 56 px action bar gives an 80 px margin, which
            // keeps the title clear of the opaque bar.
            layoutParams.topMargin =
                StatusBarUtils.getStatusBarHeight(this) + resources.getDimensionPixelSize(R.dimen.actionBarSize)
            StatusBarUtils.setStatusBarDarkFont(this)
            vTitleBarBg.alpha = 1f
            titleBar.setLeftBtnOnlyImage(R.drawable.ic_back_black)
            titleBar.setRightBtnOnlyImage(R.drawable.ic_more_black)
        }

        tvTitle.text = topicDetailResult.title
        val content = topicDetailResult.description
        // Without a description, both the text and its divider are hidden.
        if (TextUtils.isEmpty(content)) {
            tvContent.visibility = View.GONE
            contentDividerView.visibility = View.GONE
        } else {
            tvContent.visibility = View.VISIBLE
            contentDividerView.visibility = View.VISIBLE
            tvContent.setOpenSuffixColor(AppThemeInstance.getInstance().themeColorRes)
            // The text is measured against the full screen width and limited to three lines, with
            // the open suffix drawn in the theme color.
            tvContent.initWidth(DensityUtil2.getScreenWidth(this))
            tvContent.maxLines = 3
            tvContent.setOpenSuffix(" 展开")
            tvContent.setCloseSuffix("")
            tvContent.setOriginalText(content)
        }

        // An empty list makes the carousel INVISIBLE rather than GONE, so its space in the layout
        // is kept.
        topicDetailResult.carouselList.apply {
            if (this.size > 0) {
                carouselView.visibility = View.VISIBLE
                bindCarousel(this)
            } else {
                carouselView.visibility = View.INVISIBLE
            }
        }

        showChildFragment()

        // Reports a page leave for the freshly bound topic, then posts count and integral events
        // keyed by its id and content type 6.
        PageInfoUtils.trackPageLeave(buildPageInfo())
        org.greenrobot.eventbus.EventBus.getDefault().post(AddCountEvent(topicDetailResult.id, 6, 0))
        org.greenrobot.eventbus.EventBus.getDefault().post(AddIntegralEvent(topicDetailResult.id, 6, 0))
    }

    /**
     * Copies each item's carouselImgUrl into carouselImg, then hands the list to the carousel with
     * the theme's carousel type and color. A null or empty list draws nothing.
     */
    fun bindCarousel(carouselList: List<NewsItemBean>?) {
        carouselList?.apply {
            for (bean in this) {
                bean.carouselImg = bean.carouselImgUrl
            }
            if (carouselList.isNotEmpty()) {
                carouselView.setDataWithStyle(this@TopicDetailBActivity,
                    carouselList,
                    AppThemeInstance.getInstance().carouselType,
                    AppThemeInstance.getInstance().themeColorRes)
            }
        }
    }

    /**
     * Route /news/TopicBWithoutChannelFragment is used for 0 and /news/TopicBChannelFragment for
     * 1, each receiving the topic, the JSON response and the channel, and both are placed in
     * R.id.fl_fragment. Any other value, such as the initial -1, shows no fragment.
     */
    fun showChildFragment() {
        when (isChild) {
            0 -> {
                val fragment =
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/news/TopicBWithoutChannelFragment")
                        .withParcelable("topicDetail", topicDetailResult)
                        .withParcelable("topicDetailJsonResponse", topicDetailJsonResponse)
                        .withString("channelId", channelId)
                        .withString("channelName", channelName)
                        .navigation(context) as Fragment?
                switchFragment(R.id.fl_fragment, fragment)
            }
            1 -> {
                val fragment =
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/news/TopicBChannelFragment")
                        .withParcelable("topicDetail", topicDetailResult)
                        .withParcelable("topicDetailJsonResponse", topicDetailJsonResponse)
                        .withString("channelId", channelId)
                        .withString("channelName", channelName)
                        .navigation(context) as Fragment?
                switchFragment(R.id.fl_fragment, fragment)
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // initData injects the extras of the new intent, so it is stored first.
        setIntent(intent)
        initData()
    }

    /**
     * A full-screen player consumes the back press first; only otherwise does the activity close.
     */
    override fun onBackPressed() {
        if (AudioPlayerManager.backFromFullScreen(this)) return
        super.onBackPressed()
    }

    /**
     * Logs the time since enterTime for the current topic. Audio players are released only when no
     * floating window is showing, so playback moved into that window survives.
     */
    override fun onDestroy() {
        super.onDestroy()
        PageInfoUtils.trackPageDuration(buildPageInfo(), 1.0, enterTime)
        if (FloatWindow.get() == null || !FloatWindow.get().isShowing()) {
            AudioPlayerManager.releaseAll()
        }
    }

    /**
     * Alpha is the collapsed fraction; for example, offset -150 with a range of 300 gives 0.5.
     * Icons, title color and status bar font change only when alpha crosses 0.5 relative to the
     * previous value: going from 0.4 to 0.6 turns them dark, and going back turns them light.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // The cached range is refreshed whenever the layout reports a different one.
        if (scrollRange == 0 || scrollRange != appBarLayout.totalScrollRange) {
            scrollRange = appBarLayout.totalScrollRange
        }
        val alpha = abs(verticalOffset) * 1f / scrollRange
        val originAlpha = vTitleBarBg.alpha
        vTitleBarBg.alpha = alpha
        if (originAlpha <= halfAlphaThreshold && alpha > halfAlphaThreshold) {
            titleBar.setLeftBtnOnlyImage(R.drawable.ic_back_black)
            titleBar.setTitleColor(ContextCompat.getColor(this, R.color.black))
            titleBar.setRightBtnOnlyImage(R.drawable.ic_more_black)
            StatusBarUtils.setStatusBarDarkFont(this)
        } else if (originAlpha >= halfAlphaThreshold && alpha < halfAlphaThreshold) {
            titleBar.setLeftBtnOnlyImage(R.drawable.ic_back_white)
            titleBar.setTitleColor(ContextCompat.getColor(this, R.color.trans))
            titleBar.setRightBtnOnlyImage(R.drawable.ic_more_white)
            StatusBarUtils.setStatusBarLightFont(this)
        }
    }

    /**
     * Pauses audio and reports the page as hidden, using the route fields rather than the loaded
     * topic.
     */
    override fun onPause() {
        super.onPause()
        AudioPlayerManager.onPause()
        StatisticsManager.getInstance().onPageVisibleChanged(false, contentId, title, url, channelId, channelName)
    }

    override fun onResume() {
        super.onResume()
        AudioPlayerManager.onResume()
        StatisticsManager.getInstance().onPageVisibleChanged(true, contentId, title, url, channelId, channelName)
    }

    /**
     * Stores the tapped item's id in AppConstants.clickedContentId, which buildPageInfo reports as
     * the source content id, then opens the item. A null bean is ignored.
     */
    override fun onItemClick(bean: NewsItemBean?, position: Int) {
        if (bean != null) {
            AppConstants.clickedContentId = bean.id
            AppNavigator.openNewsItem(this, bean)
        }
    }

    private fun onBackClick(v: View) {
        finish()
    }

    /**
     * Before a result arrives, this returns a PageInfoBean with nothing set.
     */
    fun buildPageInfo(): PageInfoBean {
        val pageInfoBean = PageInfoBean()
        val result = topicDetailResult
        if (result != null) {
            pageInfoBean.setContentId(result.id)
            pageInfoBean.setPageTitle(result.title)
            pageInfoBean.setPageUrl(result.url)
            pageInfoBean.setPublishTime(result.publishTime)
            pageInfoBean.setContentType(6)
            pageInfoBean.setSourceContentId(AppConstants.clickedContentId)
        }
        return pageInfoBean
    }

    /**
     * Shares from topicDetailResult, or from the JSON response's topicDetail when no result is
     * stored; with neither, the tap does nothing.
     */
    private fun onShareClick(v: View?) {
        topicDetailResult?.apply {
            val shareInfo = ShareInfo.getShareInfo(this)
            shareInfo.channelId = this@TopicDetailBActivity.channelId
            shareInfo.channelName = this@TopicDetailBActivity.channelName
            ShareUtils.getInstance().showShareDialogWithSize(activity, shareInfo, false)
        } ?: run {
            topicDetailJsonResponse?.apply {
                val shareInfo = ShareInfo.getShareInfo(topicDetail)
                shareInfo.channelId = this@TopicDetailBActivity.channelId
                shareInfo.channelName = this@TopicDetailBActivity.channelName
                ShareUtils.getInstance().showShareDialogWithSize(activity, shareInfo, false)
            }
        }
    }

    private fun onEmptyLayoutClick(v: View?) {
        loadTopicDetail()
    }
}
