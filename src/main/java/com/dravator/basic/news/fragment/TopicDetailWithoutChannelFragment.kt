/*
 * Shows a topic's detail page: a header with the topic logo, the description and a carousel sits
 * above a paged news list. Data comes either from a TopicDetailJsonResponse injected at routing
 * time or from TopicListDetailPresenter. initData builds the list, derives topicId, detailJsonPath
 * and the carousel from topicDetail, then either shows the injected content or requests page 1.
 * Presenter callbacks feed appendNewsList, which also requests per-item properties and live
 * program names. Praise and follow actions go through the presenter, and their results, or
 * EventBus StateEvents, update counts in the adapter.
 */
package com.dravator.basic.news.fragment

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.BindView
import app.common.AppConstants
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.utils.AppNavigator
import com.dravator.basic.core.utils.CarouselUtils
import com.dravator.basic.core.utils.FollowStateUtils
import com.dravator.basic.core.utils.ImageLoadHelper
import com.dravator.basic.core.utils.ListDividers
import com.dravator.basic.core.utils.NewsPropertiesUtils
import com.dravator.basic.core.utils.PageInfoUtils
import com.dravator.basic.core.widget.EndTextView
import com.dravator.basic.core.widget.carousel.CommonCarouselView
import com.dravator.basic.dao.appConifg.AppThemeInstance
import com.dravator.basic.dao.model.events.AddCountEvent
import com.dravator.basic.dao.model.events.AddIntegralEvent
import com.dravator.basic.dao.model.events.ReadCountEvent
import com.dravator.basic.dao.model.events.StateEvent
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams
import com.dravator.basic.dao.model.params.news.NewsLiveProgramParams
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.params.topic.TopicArticleParams
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsDetailResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.NewsPraiseBean
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse
import com.dravator.basic.dao.model.response.subscribe.AudioBean
import com.dravator.basic.dao.model.response.subscribe.MediaBean
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse
import com.dravator.basic.dao.model.response.topic.TopicDetailResult
import com.dravator.basic.dao.presenter.news.TopicListDetailPresenter
import com.dravator.basic.dao.wrapper.news.TopicListDetailWrapper
import com.dravator.carousel.OnItemClickListener
import app.news.adapter.BaseNewsAdapter
import app.news.adapter.NewsListAdapter2
import auth.UserSession
import click.guard.DensityUtil2
import statistics.StatisticsManager
import span.SummaryTagSpan as TagImageSpan
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecoration
import com.dravator.basic.news.R

/**
 * As TopicListDetailWrapper.View it receives the presenter's results. As OnItemClickListener of
 * NewsItemBean it opens tapped items.
 */
@Route(path = "/news/TopicDetailWithoutChannelFragment")
class TopicDetailWithoutChannelFragment : TopicCardFragment(), TopicListDetailWrapper.View,
    OnItemClickListener<NewsItemBean> {

    /**
     * Created on demand in initData and loadTopicDetail, and set to null in onDestroy. The praise,
     * follow and live-program calls use it with !!, so they expect one of those creators to have
     * run.
     */
    private var presenter: TopicListDetailPresenter? = null
    private lateinit var adapter: NewsListAdapter2
    /**
     * Wraps adapter so that the topic header can sit above the news items; adapter positions
     * passed to the click handlers index adapter.dataList directly.
     */
    private lateinit var headerAdapter: LRecyclerViewAdapter
    private lateinit var itemDecoration: DividerDecoration
    private lateinit var headerView: View
    private lateinit var carouselView: CommonCarouselView<NewsItemBean>
    private var carouselImageUrls: List<String> = ArrayList()
    private var carouselTitles: List<String> = ArrayList()

    /**
     * Records the row of the last praise tap.
     */
    private var clickedPosition: Int = 0
    /**
     * topicId and detailJsonPath are copied from topicDetail in initData and sent with every
     * TopicArticleParams request.
     */
    private var topicId: String? = null
    private var detailJsonPath: String? = null

    /**
     * channelId and channelName are injected by ARouter and passed through whenever an item is
     * opened.
     */
    @Autowired
    @JvmField
    var channelId: String? = null

    @Autowired
    @JvmField
    var channelName: String? = null

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: LRecyclerView

    @BindView(R.id.empty_view)
    lateinit var emptyView: EmptyLayout

    /**
     * 头部数据
     * topicDetailJsonResponse 通过Json加载的数据
     */
    @Autowired
    @JvmField
    var topicDetail: TopicDetailResult? = null

    /**
     * When this is present, initData takes topicDetail and the carousel from it and shows its
     * contentList without a first network request.
     */
    @Autowired
    @JvmField
    var topicDetailJsonResponse: TopicDetailJsonResponse? = null

    /**
     * 头部轮播数据
     */
    private lateinit var contentResult: NewsContentResult

    override fun isEventBus(): Boolean = true

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun getLayoutId(): Int = R.layout.fragment_topic_detail_without_channel

    /**
     * Order matters here: the recycler and headerAdapter must exist before the header is attached,
     * and topicDetail must be resolved before topicId, detailJsonPath and contentResult are
     * derived from it.
     */
    override fun initData() {
        emptyView.setBackgroundColor(Color.WHITE)

        // Tapping the empty or error layout reloads from page 1.
        emptyView.setOnLayoutClickListener {
            onRefresh()
        }

        initRecyclerView()

        // The injected response takes precedence over a directly injected topicDetail. The !!
        // expects the response to carry a non-null topicDetail.
        topicDetailJsonResponse?.let {
            topicDetail = it.topicDetail
            topicDetail!!.setCarouselList(it.carouseList)
        }

        topicDetail?.let {
            topicId = it.id
            detailJsonPath = it.detailJsonPath
            // A zero version is replaced with the current time in milliseconds, and
            // loadTopicDetail later sends that value as the request version.
            if (it.version == 0L) {
                it.version = System.currentTimeMillis()
            }
            // The carousel list is copied only when non-null. Otherwise contentResult.list stays
            // unset and setupHeader hides the carousel.
            contentResult = NewsContentResult()
            if (it.carouselList != null) {
                contentResult.setList(it.carouselList)
            }
            setupHeader()
            // The header count check keeps the header from being added twice when initData runs
            // again for the same views.
            if (headerAdapter.headerViewsCount < 1) {
                headerAdapter.addHeaderView(headerView)
                headerAdapter.notifyDataSetChanged()
            }
        }
        if (presenter == null) {
            presenter = TopicListDetailPresenter(context, this)
        }
        // Page 1 makes appendNewsList replace the adapter's data rather than append to it.
        pageNum = 1

        topicDetailJsonResponse?.let {
            // The no-more flag is pageSize > contentList.size. For example, with a pageSize of 20,
            // 12 items ends paging, while exactly 20 items still allows a next page.
            appendNewsList(pageSize > it.contentList.size, it.contentList)
        } ?: run {
            // Without injected content, the footer's no-more state is cleared and page 1 is
            // requested with refresh set to false.
            recyclerView.setNoMore(false)
            loadTopicDetail(false, pageNum)
        }
    }

    override fun handleTopicDetailJson(response: TopicDetailJsonResponse) {
        // The page number comes from the response. Only page 1 replaces topicDetail and rebuilds
        // the header and carousel; later pages only append items.
        pageNum = response.pageNum
        if (pageNum == 1) {
            topicDetail = response.topicDetail
            contentResult = NewsContentResult()
            // The carousel is filled only when both the topic detail and the carousel list are
            // non-null.
            if (topicDetail != null && response.carouseList != null) {
                contentResult.setList(response.carouseList)
            }
            bindTopicDetail(response.topicDetail)
        }
        appendNewsList(response.noMoreData(), response.contentList)
    }

    override fun handleTopicList(result: NewsContentResult) {
        // pageNum follows the server's page, so loadNextPage asks for the page after the last one
        // received. No more data is assumed when fewer than pageSize items arrive.
        pageNum = result.pageNum
        appendNewsList(pageSize > result.list.size, result.list)
    }

    override fun handleTopicDetail(result: NewsDetailResult) {
        topicDetail = result.topicDetailResult
        contentResult = NewsContentResult()
        // The topicDetail null check short-circuits, so carouselList is read only when
        // topicDetailResult is non-null.
        if (topicDetail != null && result.topicDetailResult.carouselList != null) {
            contentResult.setList(result.topicDetailResult.carouselList)
        }
        bindTopicDetail(result.topicDetailResult)
    }

    /**
     * For each returned program, every adapter item is scanned. An item gets the program's
     * liveProgramName when the program's channelId equals the item id, the item's content type is
     * 22 or 23, and its radio-television bean exists. A null or empty program list leaves the
     * adapter untouched.
     */
    override fun handleNewsLiveProgramList(response: NewsLiveProgramResponse) {
        val programList = response.list
        if (programList != null && programList.size > 0) {
            programList.forEach { liveProgramList ->
                for (i in 0 until adapter.dataList.size) {
                    if (liveProgramList != null && TextUtils.equals(
                            liveProgramList.channelId,
                            (adapter.dataList[i] as NewsItemBean).id
                        ) && ((adapter.dataList[i] as NewsItemBean).getContentType() == 22 || (adapter.dataList[i] as NewsItemBean).getContentType() == 23)
                        && (adapter.dataList[i] as NewsItemBean).getRadioTelevisionBean() != null
                    ) {
                        (adapter.dataList[i] as NewsItemBean).getRadioTelevisionBean().liveProgramName =
                            liveProgramList.liveProgramName
                    }
                }
            }
            // A single full refresh runs after all matches are written.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Builds or refreshes the header from topicDetail and contentResult. The view is inflated only
     * once and reused afterwards, but its children are re-read and rebound on every call.
     * contentResult must already be initialized before this is called.
     */
    fun setupHeader() {
        if (!::headerView.isInitialized) {
            headerView = View.inflate(context, R.layout.topic_header_item, null)
        }

        headerView.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.color_bg_ff_1d1d1e
            )
        )
        carouselView = headerView.findViewById(R.id.banner)
        val iv_pic: ImageView = headerView.findViewById<View>(R.id.iv_pic) as ImageView
        val topicDetailResult: TopicDetailResult? = topicDetail
        // The logo is shown only when the topic has a non-empty logo URL; otherwise its space is
        // removed with GONE.
        if (topicDetailResult != null && !TextUtils.isEmpty(topicDetailResult.mTopicLogo)) {
            iv_pic.visibility = View.VISIBLE
            ImageLoadHelper.getInstance().load(context, iv_pic, topicDetailResult.mTopicLogo)
        } else {
            iv_pic.visibility = View.GONE
        }
        val end_tv_desc: EndTextView = headerView.findViewById(R.id.end_tv_desc)
        end_tv_desc.setOpenSuffixColor(ContextCompat.getColor(requireContext(), R.color.color_4385F4))
        // The description is laid out for the full screen width and capped at 4 lines, with an
        // empty suffix for the collapsed state.
        if (topicDetailResult != null && !TextUtils.isEmpty(topicDetailResult.description)) {
            end_tv_desc.visibility = View.VISIBLE
            end_tv_desc.setTextWidth(DensityUtil2.getScreenWidth(context))
            end_tv_desc.setMaxLines(4)
            // The two leading spaces give the tag icon a character to replace: the span covers
            // index 0 to 1, and the second space separates the icon from the text.
            val t = SpannableString("  " + topicDetailResult.description)
            val drawable = resources.getDrawable(R.mipmap.news_icon_summary_tag)
            // A drawable has empty bounds by default, so without explicit bounds an image span
            // would draw nothing.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            val imageSpan = TagImageSpan(drawable)
            t.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val SUFFIX = ""
            end_tv_desc.setCloseSuffix(SUFFIX)
            end_tv_desc.setOriginalText(t)
        } else {
            end_tv_desc.visibility = View.GONE
        }


        // The carousel is visible only when the carousel list is non-null and non-empty.
        if (contentResult.list != null && contentResult.list.isNotEmpty()) {
            carouselView.visibility = View.VISIBLE
            updateCarousel()
        } else {
            carouselView.visibility = View.GONE
        }
    }

    /**
     * Wires pull-to-refresh to onRefresh, load-more to loadNextPage, and item and child taps to
     * onItemViewClick and onItemChildClick.
     */
    fun initRecyclerView() {
        adapter = NewsListAdapter2(context)
        // headerAdapter is the adapter given to the recycler, so headers and the footer states are
        // managed by it.
        headerAdapter = LRecyclerViewAdapter(adapter)

        itemDecoration = ListDividers.createStyledDivider(mContext)
        recyclerView.addItemDecoration(itemDecoration)
        recyclerView.adapter = headerAdapter

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setRefreshProgressStyle(23)
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow)
        recyclerView.setLoadingMoreProgressStyle(23)
        recyclerView.setFooterViewHint(
            getString(R.string.list_footer_loading),
            getString(R.string.list_footer_end),
            getString(R.string.list_footer_network_error)
        )
        recyclerView.setOnLoadMoreListener { loadMore() }
        recyclerView.setOnRefreshListener { refreshList() }

        adapter.setItemClickListener(object : BaseNewsAdapter.ItemClickListener<Any> {
            override fun itemClick(position: Int, item: Any, v: View) {
                onItemViewClick(position, item, v)
            }
        })

        adapter.setItemViewClickListener(object : BaseNewsAdapter.ItemViewClickListener {
            override fun itemViewClick(
                adapter: BaseNewsAdapter<*, *>,
                view: View,
                position: Int
            ) {
                onItemChildClick(adapter, view, position)
            }
        })
    }

    private fun loadMore() {
        loadNextPage()
    }

    private fun refreshList() {
        onRefresh()
    }

    /**
     * The item must be a NewsItemBean, or the cast throws. The tapped item opens with an AudioBean
     * carrying this topic's id and from-type 3, after topicId is stored globally in
     * AppConstants.currentTopicId.
     */
    private fun onItemViewClick(position: Int, data: Any, v: View) {
        val clickItem: NewsItemBean = data as NewsItemBean
        val audioBean: AudioBean = AudioBean()
        audioBean.setTopicId(topicId)
        audioBean.setFromType(3)
        AppConstants.currentTopicId = topicId
        AppNavigator.openNewsItemFromViewChannel(
            v,
            context,
            clickItem,
            audioBean,
            channelId,
            channelName
        )
    }

    /**
     * The item is taken from this fragment's adapter at the given position, not from the adapter
     * parameter. The follow button needs a logged-in user; otherwise the login page opens. Praise
     * views toggle the praise, and comment views open the item.
     */
    private fun onItemChildClick(adapter: BaseNewsAdapter<*, *>, v: View, position: Int) {
        val clickItem: NewsItemBean =
            this.adapter.dataList[position] as NewsItemBean
        if (v.id == R.id.follow_btn) {
            if (UserSession.getInstance().hasUserId()) {
                // 是否关注媒体
                val mediaBean: MediaBean = clickItem.mediaBean
                // isSubScribe == 1 means already followed, so the tap cancels the follow. The
                // tracked event receives true only for a new follow.
                followSubscribe(mediaBean.mediaId, mediaBean.isSubScribe == 1)
                PageInfoUtils.trackCustomEvent(
                    mediaBean.isSubScribe != 1,
                    1,
                    mediaBean.mediaId
                )
            } else {
                // 去登录
                AppNavigator.openLogin(mContext)
            }
        } else if (v.id == R.id.tv_praise || v.id == R.id.praiseLayout) {
            // 给文章点赞
            onClickPraiseBtn(position, clickItem)
        } else if (v.id == R.id.tv_comment || v.id == R.id.commentLayout) {
            // 去评论
            gotoCommentARouter(clickItem)
        }
    }

    override fun setPresenter(presenter: TopicListDetailWrapper.Presenter?) {
        // Any presenter that is not a TopicListDetailPresenter fails this cast.
        this.presenter = presenter as TopicListDetailPresenter?
    }

    /**
     * 点赞文章或订阅
     *
     * @param position     点赞的位置
     * @param newsItemBean 文章
     */
    fun onClickPraiseBtn(position: Int, newsItemBean: NewsItemBean) {
        // When the item is not yet praised, count and integral events are posted and a news click
        // is recorded before any request is made. Articles toggle praise by item id. Subscribe
        // items with a media bean toggle praise by media id and user id. Any other item returns
        // after the events have already been posted.
        clickedPosition = position
        val properties: NewsPropertiesBean = adapter.getNewsProperties(newsItemBean)
        if (!properties.isPraise) {
            EventBus.getDefault().post(
                AddCountEvent(
                    newsItemBean.id,
                    0,
                    2
                )
            )
            EventBus.getDefault().post(
                AddIntegralEvent(
                    newsItemBean.id,
                    0,
                    2
                )
            )
            StatisticsManager.getInstance().recordNewsClick(
                newsItemBean.id,
                newsItemBean.title,
                newsItemBean.url,
                newsItemBean.channelId,
                newsItemBean.channelName
            )
        }

        if (newsItemBean.isArticle) {
            val addPraiseParams: NewsAddPraiseParams = NewsAddPraiseParams()
            addPraiseParams.id = newsItemBean.id
            if (properties.isPraise) {
                presenter!!.cancelPraise(addPraiseParams)
            } else {
                presenter!!.addPraise(addPraiseParams)
            }
        } else if (!newsItemBean.isSubscribe || newsItemBean.mediaBean == null) {
            return
        } else {
            val addPraiseParams: AddPraiseParams = AddPraiseParams()
            addPraiseParams.contentId = newsItemBean.mediaBean.id
            addPraiseParams.userId = UserSession.getInstance().userId
            if (properties.isPraise) {
                presenter!!.mediaDelPraise(addPraiseParams)
            } else {
                presenter!!.mediaAddPraise(addPraiseParams)
            }
        }
    }


    /**
     * pageNum itself is not advanced here; it changes only when handleTopicList or
     * handleTopicDetailJson store the page returned by the server.
     */
    fun loadNextPage() {
        loadTopicDetail(false, pageNum + 1)
    }

    /**
     * 更新轮播图
     */
    fun updateCarousel() {
        //横幅轮播图数据
        carouselImageUrls = CarouselUtils.getCarouselPaths(contentResult)
        // The image paths and titles are recomputed from contentResult on every update.
        carouselTitles = CarouselUtils.extractTitles(contentResult)
        // Each carousel item's carouselImg is overwritten with its carouselImgUrl before the list
        // goes to the view.
        val carouselData: List<NewsItemBean>? = contentResult.list
        carouselData?.let {
            carouselData.forEach { carousel ->
                carousel.carouselImg = carousel.carouselImgUrl
            }
            if (!carouselData.isNullOrEmpty()) {
                // Theme index 0 selects the blue indicator color, and any other index selects red.
                val indicatorSelectedColor =
                    if (AppThemeInstance.getInstance().themeIndex == 0)
                        resources.getColor(R.color.color_theme_blue)
                    else
                        resources.getColor(R.color.color_theme_red)

                carouselView.setDataWithStyle(
                    context, carouselData,
                    AppThemeInstance.getInstance().carouselType,
                    indicatorSelectedColor
                )
            }
        }
    }

    /**
     * A refresh restarts at page 1, clears the footer's no-more state and passes refresh=true to
     * the presenter.
     */
    fun onRefresh() {
        pageNum = 1
        recyclerView.setNoMore(false)
        loadTopicDetail(true, pageNum)
    }

    /**
     * 阅读数的变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun readCountChange(event: ReadCountEvent) {
        val isNewsListAdapter = ::adapter.isInitialized
    }

    /**
     * 文章点赞/取消点赞后响应回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeItemPraiseCount(event: StateEvent) {
        //0 取消点赞  1点赞
        handleNewsPraise(event.id, event.praiseState)
    }

    /**
     * 文章点赞实现
     */
    fun handleNewsPraise(id: String?, praiseState: Int) {
        // Nothing happens before the adapter exists. The item's properties are looked up by id;
        // state 1 adds one praise and any other state removes one, floored at zero. For example, 5
        // with state 1 becomes 6, and 0 with state 0 stays 0.
        if (::adapter.isInitialized) {
            //直接找到这个Item，更新文章点赞数
            val properties: NewsPropertiesBean =
                adapter.getNewsPropertiesById(id)
            var praiseCount = properties.praiseCount
            if (praiseState == 1) {
                praiseCount++
            } else {
                praiseCount--
                if (praiseCount < 0) {
                    praiseCount = 0
                }
            }
            properties.praiseCount = praiseCount
            adapter.updateProperties(properties)
        }
    }

    /**
     * 关注媒体/取消关注媒体
     *
     * @param mediaId     媒体id
     * @param isSubScribe 是否已经订阅媒体
     */
    fun followSubscribe(mediaId: String?, isSubScribe: Boolean) {
        // The user id comes from the current session. An existing follow is cancelled, and
        // otherwise a follow is added.
        val followParams: FollowMediaParams = FollowMediaParams()
        followParams.mediaId = mediaId
        followParams.userId = UserSession.getInstance().userId
        if (isSubScribe) {
            presenter!!.cancelFollowSubscribe(followParams)
        } else {
            presenter!!.addFollowSubscribe(followParams)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is destroyed and cleared, so a later loadTopicDetail creates a new one.
        presenter?.destroy()
        presenter = null
    }

    /**
     * 跳转到评论页面
     *
     * @param newsItemBean 文章item
     */
    fun gotoCommentARouter(newsItemBean: NewsItemBean) {
        // Opens the item from the hosting activity through the standard news-item navigation.
        AppNavigator.openNewsItem(mActivity, newsItemBean)
    }

    override fun handleAddPraise(bean: NewsPraiseBean) {
        // A confirmed praise adds one to the item's count, and a confirmed cancel removes one
        // through the same path.
        handleNewsPraise(bean.id, 1)
    }

    override fun handleCancelPraise(bean: NewsPraiseBean) {
        handleNewsPraise(bean.id, 0)
    }

    /**
     * Only the items whose media matches params.mediaId are marked as followed or unfollowed.
     */
    override fun handleAddFollowSubscribe(response: CommonResponse, params: FollowMediaParams) {
        // 关注媒体成功
        FollowStateUtils.updateFollowState(params.mediaId, true, adapter)
    }

    override fun handleCancelFollowSubscribe(response: CommonResponse, params: FollowMediaParams) {
        // 取消关注媒体成功
        FollowStateUtils.updateFollowState(params.mediaId, false, adapter)
    }

    /**
     * The layout is hidden before NODATA is set, and then the refresh or load-more indicator is
     * ended with the page size.
     */
    override fun handleError(isRefresh: Boolean, url: String?, error: Int, msg: String?) {
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
        emptyView.setErrorType(EmptyLayout.NODATA)
        recyclerView.refreshComplete(pageSize)
    }

    /**
     * 获取新闻属性
     */
    fun requestNewsProperties(newsData: List<NewsItemBean>) {
        // Properties arrive asynchronously, so the callback checks again that the adapter exists
        // before applying them.
        NewsPropertiesUtils.fetchNewsProperties(newsData) { result: NewsPropertiesResult? ->
            if (::adapter.isInitialized) {
                adapter.updatePropertiesFromResult(result)
            }
        }
    }

    /**
     * 加载数据
     */
    fun loadTopicDetail(refresh: Boolean, pageNumber: Int) {
        // The version is taken from topicDetail when present; otherwise the params' own default is
        // kept.
        if (presenter == null) {
            presenter = TopicListDetailPresenter(context, this)
        }
        val articleParams = TopicArticleParams()
        articleParams.detailJsonPath = detailJsonPath
        articleParams.topicId = topicId
        articleParams.pageNum = pageNumber
        articleParams.pageSize = pageSize
        articleParams.version = topicDetail?.version ?: articleParams.version
        presenter!!.requestTopicDetail(refresh, articleParams)
    }


    /**
     * Page 1 replaces the adapter's data, and later pages append. Afterwards, ids of items with a
     * non-empty id and content type 22 or 23 are joined with commas; for example, "a,b," is
     * trimmed to "a,b". Live program names are requested only when at least one id was found. The
     * list must not contain null entries, because of the !!.
     */
    fun appendNewsList(noMoreData: Boolean, data: List<NewsItemBean>) {
        recyclerView.refreshComplete(pageSize)
        adapter.resetAndAddAll(pageNum == 1, data)
        recyclerView.setNoMore(noMoreData)
        requestNewsProperties(data)
        var ids = ""
        //直播信息
        for (dataBean: NewsItemBean? in data) {
            if (!TextUtils.isEmpty(dataBean!!.id) && (dataBean.getContentType() == 22 || dataBean.getContentType() == 23)) {
                ids = ids + dataBean.id + ","
            }
        }
        if (ids.isNotEmpty()) {
            ids = ids.substring(0, ids.length - 1)
        }
        if (!TextUtils.isEmpty(ids)) {
            val params: NewsLiveProgramParams = NewsLiveProgramParams()
            params.channelIds = ids
            presenter!!.requestLiveProgram(params)
        }
    }

    /**
     * The parameter is not read: the header is rebuilt from the fields topicDetail and
     * contentResult. It is attached only if no header is present yet.
     */
    fun bindTopicDetail(topicDetailResult: TopicDetailResult?) {
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
        setupHeader()
        if (headerAdapter.headerViewsCount < 1) {
            headerAdapter.addHeaderView(headerView)
            headerAdapter.notifyDataSetChanged()
        }
    }

    /**
     * A null item is ignored. Here currentTopicId becomes the tapped item's id rather than the
     * topic's id, and navigation passes null for the audio bean.
     */
    override fun onItemClick(item: NewsItemBean?, position: Int) {
        item?.let {
            AppConstants.currentTopicId = item.id
            AppNavigator.openNewsItemWithChannelIds(
                context,
                item,
                null,
                channelId,
                channelName
            )
        }
    }

}
