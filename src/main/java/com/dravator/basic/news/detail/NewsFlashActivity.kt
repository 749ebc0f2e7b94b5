/*
 * Shows a paged news list for one channel under a collapsing header, with video and audio playback
 * tied to the activity lifecycle. initData injects the route extras, takes the channel from
 * styleCardBean, builds the list in initViews and asks the presenter for the first page. The
 * presenter answers through handleNewsListResponse or handleError. Those callbacks share pageNum,
 * firstPageLoaded, totalCount and newsItems with the load-more, retry and new-intent paths, which
 * all go back through requestNewsList. Scrolling writes the top visible item's publish time into
 * the toolbar title, and collapsing the header switches the status bar and toolbar between
 * transparent and solid.
 */
package com.dravator.basic.news.detail

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import auth.UserSession
import router.RouterHelper
import advert.DateUtils2
import butterknife.BindView
import click.guard.DeviceInfoUtils
import click.guard.ImageLoader
import click.guard.ToastUtils2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseActivity
import com.dravator.basic.core.utils.AppNavigator
import com.dravator.basic.core.widget.media.XYVideoPlayer
import com.dravator.basic.dao.logic.news.RequestNewsListLogic
import com.dravator.basic.dao.model.params.news.NewsContentListParams
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.StyleCardBean
import com.dravator.basic.dao.model.response.subscribe.AudioBean
import com.dravator.basic.dao.presenter.news.NewsListPresenter
import com.dravator.basic.dao.wrapper.news.NewsListWrapper
import com.dravator.basic.news.R
import com.dravator.basic.news.R2
import com.luck.picture.lib.tools.ScreenUtils
import news.adapter.TodayNewsAdapter
import com.github.jdsjlzx.ItemDecoration.DividerDecoration
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import audioplayer.AudioPlayerManager

@Route(path = "/news/NewsFlashActivity")
open class NewsFlashActivity : BaseActivity<NewsListPresenter?>(), NewsListWrapper.View {
    /**
     * Filled from the contentId extra when RouterHelper injects this activity.
     */
    @Autowired
    @kotlin.jvm.JvmField
    var contentId: String? = null

    @BindView(R2.id.app_bar)
    @JvmField
    var app_bar: AppBarLayout? = null

    @BindView(R2.id.leftBtn)
    @JvmField
    var leftBtn: ImageButton? = null

    @BindView(R2.id.title_tv)
    @JvmField
    var titleTv: TextView? = null

    @BindView(R2.id.toolbar)
    @JvmField
    var toolbar: Toolbar? = null

    @BindView(R2.id.iv_bg)
    @JvmField
    var mIvBg: ImageView? = null

    @BindView(R2.id.recyclerview)
    @JvmField
    var recyclerView: LRecyclerView? = null

    @BindView(R2.id.common_empty)
    @JvmField
    var emptyView: EmptyLayout? = null

    @BindView(R2.id.iv_close)
    @JvmField
    var ibCloseNormal: ImageButton? = null
    @JvmField
    var wrapAdapter: LRecyclerViewAdapter? = null
    @JvmField
    var extraHelper: DividerDecoration? = null
    @JvmField
    var presenter: NewsListWrapper.Presenter? = null
    @JvmField
    var requestParams: NewsContentListParams? = null

    /**
     * Required extra: initData dereferences it with !! for channelId and headImg, so opening this
     * route without it throws a NullPointerException.
     */
    @JvmField
    @Autowired
    var styleCardBean: StyleCardBean? = null

    @kotlin.jvm.JvmField
    var channelId: String? = null
    @JvmField
    var newsAdapter: TodayNewsAdapter? = null

    /**
     * Total reported by the latest response. Once the adapter holds at least this many items, the
     * list is marked as having no more.
     */
    @kotlin.jvm.JvmField
    var totalCount = 0
    /**
     * Set when page 1 arrives. Until then, scrolling leaves the title alone. onNewIntent clears
     * it.
     */
    @JvmField
    var firstPageLoaded = false

    @kotlin.jvm.JvmField
    var fetchTimestamp: Long = 0
    /**
     * Holds only the most recently received page, not the whole list. The accumulated items live
     * in newsAdapter.
     */
    @JvmField
    var newsItems: MutableList<NewsItemBean> = ArrayList()
    /**
     * Sets a fully transparent status bar with dark icons before the layout is returned, so the
     * header image sits behind the status bar.
     */
    override fun getContentView(): Int {
        DeviceInfoUtils.setStatusBarColor(this, 0)
        DeviceInfoUtils.setLightStatusBar(this)
        return R.layout.activity_news_flash_more
    }

    override fun initData() {
        // Must run before anything else here, because channelId and the header image both come
        // from the injected styleCardBean.
        RouterHelper.getInstance().inject(this)
        channelId = styleCardBean!!.channelId
        initViews()
        // The loading state stays up until handleNewsListResponse or handleError replaces it.
        emptyView!!.setErrorType(EmptyLayout.NETWORK_LOADING)
        // An empty headImg falls back to the bundled background drawable. Otherwise the remote
        // image is loaded into mIvBg.
        if (TextUtils.isEmpty(styleCardBean!!.headImg)) {
            mIvBg!!.setBackgroundResource(R.drawable.ic_news_flash_bg)
        } else {
            ImageLoader.loadImageWithListenerAndSize(0,
                    mIvBg!!.context,
                    mIvBg!!,
                    styleCardBean!!.headImg,
                    0f,
                    null,
                    R.drawable.ic_news_flash_bg,
                    R.drawable.ic_news_flash_bg)
        }
        requestNewsList()
        // Pushes the toolbar down by the status bar height, because the window draws edge to edge
        // behind the status bar.
        val layoutParams = toolbar!!.layoutParams as CollapsingToolbarLayout.LayoutParams
        layoutParams.setMargins(0, ScreenUtils.getStatusBarHeight(activity), 0, 0)
        toolbar!!.layoutParams = layoutParams
        app_bar!!.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            val height = appBarLayout.totalScrollRange
            val dy = Math.abs(offset).toFloat()
            // The fraction of the header collapsed so far. Example: with a totalScrollRange of 400
            // and an offset of -400, this is 1.0, which takes the collapsed branch. An offset of
            // -200 gives 0.5, which takes the expanded branch.
            val precent = dy / height
            // Fully collapsed: dark back arrow, a solid status bar and toolbar in the
            // login_register_bg colour, and a visible toolbar.
            if (precent >= 1) {
                leftBtn!!.setImageResource(R.drawable.ic_left_back_black)
                val window: Window = getWindow()
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = getResources().getColor(R.color.login_register_bg)
                DeviceInfoUtils.setLightStatusBar(activity)
                toolbar!!.setBackgroundColor(getResources().getColor(R.color.login_register_bg))
                toolbar!!.setVisibility(View.VISIBLE)
            } else {
                // Not fully collapsed: the toolbar is hidden and the status bar is transparent
                // again, so the header image shows through.
                toolbar!!.setVisibility(View.INVISIBLE)
                val window: Window = getWindow()
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = Color.parseColor("#00000000")
                DeviceInfoUtils.setLightStatusBar(activity)
            }
        })
        ibCloseNormal!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
    }

    fun initViews() {
        leftBtn!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        // newsAdapter holds the items, and the RecyclerView is given the LRecyclerViewAdapter
        // wrapped around it.
        newsAdapter = TodayNewsAdapter(context)
        wrapAdapter = LRecyclerViewAdapter(newsAdapter!!)
        recyclerView!!.adapter = wrapAdapter
        // Pull-to-refresh is off, so the refresh listener below only fires if this is enabled
        // again.
        recyclerView!!.setPullRefreshEnabled(false)
        recyclerView!!.layoutManager = LinearLayoutManager(context)
        recyclerView!!.setRefreshProgressStyle(23)
        recyclerView!!.setArrowImageView(R.drawable.ic_pulltorefresh_arrow)
        recyclerView!!.setLoadingMoreProgressStyle(23)
        recyclerView!!.setFooterViewHint(getString(R.string.list_footer_loading),
                getString(R.string.list_footer_end),
                getString(R.string.list_footer_network_error))
        // Load-more requests pageNum as it stands, which handleNewsItems has already moved past
        // the last page shown.
        recyclerView!!.setOnLoadMoreListener { onLoadMore() }
        recyclerView!!.setOnRefreshListener { onRefresh() }
        recyclerView!!.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {}
            // When a row holding a playing video is detached, all players are released. Nothing
            // happens if that player, or the activity, is in full screen.
            override fun onChildViewDetachedFromWindow(view: View) {
                val player: XYVideoPlayer = view.findViewById(R.id.video_play) ?: return
                if (!player.isIfCurrentIsFullscreen) {
                    if (AudioPlayerManager.isFullScreen(activity)) {
                        return
                    }
                    if (player.isInPlayingState) {
                        AudioPlayerManager.releaseAll()
                    }
                }
            }
        })
        // Opens the tapped item together with an AudioBean tagged with this activity's channelId.
        newsAdapter!!.setItemClickListener { position, item, view ->
            val bean: NewsItemBean? = item as NewsItemBean?
            val audioBean = AudioBean(2)
            audioBean.channelId = channelId
            AppNavigator.openNewsItemWithAudio(context, bean, audioBean)
        }
        recyclerView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 标题显示当前顶部可见条目的发布时间
                if (firstPageLoaded && newsAdapter!!.dataList.isNotEmpty()) {
                    val layoutManager: RecyclerView.LayoutManager? = recyclerView.getLayoutManager()
                    if (layoutManager is LinearLayoutManager) {
                        var positon = 0
                        // Example: a first visible position of 5 reads dataList[4], while 0 or 1
                        // reads dataList[0].
                        positon = if (layoutManager.findFirstVisibleItemPosition() == 0) {
                            0
                        } else if (layoutManager.findFirstVisibleItemPosition() > 1) {
                            layoutManager.findFirstVisibleItemPosition() - 1
                        } else {
                            0
                        }
                        // contentType decides which nested bean supplies publishTime. Types below
                        // 6 and types 8 to 10 use articleBean, 6 uses topicBean, 7 uses liveBean,
                        // and 11, 13 to 15 and 17 use mediaBean. Any other type leaves the title
                        // unchanged.
                        val contentType: Int = (newsAdapter!!.dataList.get(positon) as NewsItemBean).contentType
                        if (contentType < 6 || contentType == 8 || contentType == 9 || contentType == 10) {
                            titleTv!!.setText(DateUtils2.formatTime((newsAdapter!!.dataList.get(positon) as NewsItemBean).articleBean.publishTime))
                        } else if (contentType == 6) {
                            //专题信息
                            titleTv!!.setText(DateUtils2.formatTime((newsAdapter!!.dataList.get(positon) as NewsItemBean).topicBean.publishTime))
                        } else if (contentType == 7) {
                            //直播信息
                            titleTv!!.setText(DateUtils2.formatTime((newsAdapter!!.dataList.get(positon) as NewsItemBean).liveBean.publishTime))
                        } else if (contentType == 11 || contentType == 13 || contentType == 14 || contentType == 15 || contentType == 17) {
                            titleTv!!.setText(DateUtils2.formatTime((newsAdapter!!.dataList.get(positon) as NewsItemBean).mediaBean.publishTime))
                        }
                    }
                }
            }
        })
    }

    /**
     * Creates the presenter and params once and reuses them. Channel, page and page size are
     * overwritten on every call, so each request asks for the current pageNum.
     */
    fun requestNewsList() {
        if (presenter == null) {
            presenter = NewsListPresenter(context, this)
        }
        if (requestParams == null) {
            requestParams = NewsContentListParams()
        }
        requestParams!!.channelId = channelId
        requestParams!!.pageNum = pageNum
        requestParams!!.pageSize = pageSize
        presenter!!.requestNewsList(requestParams)
    }

    override fun handleNewsListResponse(flashNewsResult: NewsContentResult) {
        totalCount = flashNewsResult.getTotal()
        // firstPageLoaded turns on even if page 1 is empty. The scroll handler still checks that
        // the adapter has data.
        if (pageNum == 1) {
            firstPageLoaded = true
        }
        // A non-empty page replaces newsItems with this page and passes it to handleNewsItems. A
        // null or empty list goes to the branch that ends loading.
        if (flashNewsResult.getList() != null && flashNewsResult.getList().size > 0) {
            newsItems.clear()
            newsItems.addAll(flashNewsResult.getList())
            recyclerView!!.refreshComplete(pageSize)
            handleNewsItems(flashNewsResult)
        } else {
            recyclerView!!.refreshComplete(pageSize)
            emptyView!!.setErrorType(EmptyLayout.HIDE_LAYOUT)
            // If the adapter is empty, the empty layout shows error type 9 and the no-more flag is
            // left untouched.
            if (newsAdapter!!.itemCount == 0) {
                emptyView!!.setErrorType(9)
                return
            }
            // Only an empty first page sets no-more here. An empty later page leaves load-more
            // enabled.
            if (pageNum == 1) {
                recyclerView!!.setNoMore(true)
            }
        }
    }

    /**
     * Joins the non-empty item ids with commas and drops the trailing one. Example: ids "a", "",
     * "b" give "a,b". The joined string is only tested for emptiness, so a page is shown only if
     * at least one item has an id.
     */
    fun handleNewsItems(flashNewsResult: NewsContentResult) {
        val contentIds = StringBuilder()
        for (item in flashNewsResult.getList()) {
            if (!TextUtils.isEmpty(item.getId())) {
                contentIds.append(item.getId()).append(",")
            }
        }
        val length = contentIds.length
        var contentIdsJoin = ""
        if (length > 0) {
            contentIdsJoin = contentIds.substring(0, contentIds.length - 1)
        }
        if (!TextUtils.isEmpty(contentIdsJoin)) {
            emptyView!!.setErrorType(EmptyLayout.HIDE_LAYOUT)
            if (newsItems.size == 0 && newsAdapter!!.itemCount == 0) {
                emptyView!!.setErrorType(9)
            } else {
                // Passes whether this is page 1, together with the page just received, to
                // resetAndAddAll.
                newsAdapter!!.resetAndAddAll(pageNum == 1, newsItems)
            }
            // Example: with a totalCount of 25 and pages of 10, the third page brings itemCount to
            // 25 and stops further load-more.
            if (newsAdapter!!.itemCount >= totalCount) {
                recyclerView!!.setNoMore(true)
            }
            // Advances only when a page was accepted. If no item had an id, the next load-more
            // asks for the same page again.
            pageNum += 1
        }
    }

    /**
     * Acts only on errors from RequestNewsListLogic, matching the class name without regard to
     * case. Errors reported for other class names are ignored.
     */
    override fun handleError(b: Boolean, className: String?, errorCode: Int, msg: String?) {
        if (RequestNewsListLogic::class.java.name.equals(className, ignoreCase = true)) {
            recyclerView!!.refreshComplete(pageSize)
            if (newsAdapter!!.itemCount <= 0) {
                emptyView!!.setErrorType(9)
            } else {
                // When items are already shown, tapping the footer's network error retries the
                // same pageNum through onNetworkRetry.
                recyclerView!!.setOnNetWorkErrorListener { onNetworkRetry() }
            }
            ToastUtils2.show(msg)
        }
    }

    private fun onNetworkRetry() {
        reloadPage()
    }

    /**
     * Requests pageNum unchanged. Load-more and network retry both land here.
     */
    fun reloadPage() {
        requestNewsList()
    }

    private fun onLoadMore() {
        reloadPage()
    }

    /**
     * Restarts from page 1 and clears no-more. Whether the adapter is reset is decided by the
     * pageNum == 1 check in handleNewsItems.
     */
    fun refreshList() {
        pageNum = 1
        recyclerView!!.setNoMore(false)
        requestNewsList()
    }

    private fun onRefresh() {
        refreshList()
    }

    /**
     * A presenter set here is kept, because requestNewsList only creates one while the field is
     * null.
     */
    override fun setPresenter(presenter: NewsListWrapper.Presenter) {
        this.presenter = presenter
    }

    override fun onBackPressed() {
        // If the audio player handles the press, it ends here and the activity stays open.
        if (AudioPlayerManager.backFromFullScreen(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent's extras are injected, and the list starts again from page 1, as on
        // creation. Repeats initData in full, which builds a new adapter.
        setIntent(intent)
        pageNum = 1
        firstPageLoaded = false
        // Clears the no-more flag left by the previous content, so load-more works again.
        recyclerView!!.setNoMore(false)
        initData()
    }

    /**
     * Playback is resumed and paused with the activity, and every player is released in onDestroy.
     */
    override fun onResume() {
        super.onResume()
        AudioPlayerManager.resume()
    }

    override fun onPause() {
        super.onPause()
        AudioPlayerManager.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        AudioPlayerManager.releaseAll()
    }

    fun followMedia(contentId: String, follow: Boolean) {
        val params = FollowMediaParams()
        params.mediaId = contentId
        params.userId = UserSession.getInstance().userId
    }

    /**
     * Walks the adapter's items and, for each subscribed item whose mediaBean.mediaId matches
     * contentId, sets the subscribe flag to 1 or 0 and redraws that row. Items whose isSubscribe
     * is false are skipped, and a null or empty list does nothing.
     */
    fun updateSubscribeState(contentId: String, follow: Boolean) {
        val items = newsAdapter?.dataList
        if (items != null && !items.isEmpty()) {
            for (i in items.indices) {
                val item = items[i]
                if (item.isSubscribe) {
                    val mediaBean = item.mediaBean
                    if (contentId == mediaBean.mediaId) {
                        mediaBean.setIsSubScribe(if (follow) 1 else 0)
                        newsAdapter!!.notifyItemChanged(i)
                    }
                }
            }
        }
    }
}
