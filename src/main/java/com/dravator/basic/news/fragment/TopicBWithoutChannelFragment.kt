/*
 * Shows a topic's article list in a paged RecyclerView and keeps each row's praise, follow and
 * live-program data up to date. initData sets up the list and takes the topic id, JSON path and
 * version from the injected topic. It then either renders a preloaded first page or asks the
 * presenter for page 1. Presenter results arrive through the handle* callbacks, and the page
 * results are passed to showTopicList, which fills the adapter and starts follow-up requests for
 * item properties and live program names. Item taps, child-view taps and EventBus praise events
 * adjust praise counts in the adapter and send praise or follow calls to the presenter.
 */
package com.dravator.basic.news.fragment

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.news.adapter.BaseNewsAdapter
import app.news.adapter.NewsListAdapter2

import auth.UserSession

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.utils.AppNavigator
import com.dravator.basic.core.utils.FollowStateUtils
import com.dravator.basic.core.utils.ListDividers
import com.dravator.basic.core.utils.NewsPropertiesUtils
import com.dravator.basic.core.utils.PageInfoUtils
import com.dravator.basic.dao.model.events.AddCountEvent
import com.dravator.basic.dao.model.events.AddIntegralEvent
import com.dravator.basic.dao.model.events.ReadCountEvent
import com.dravator.basic.dao.model.events.StateEvent
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams
import com.dravator.basic.dao.model.params.news.NewsLiveProgramParams
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.params.topic.TopicArticleParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsDetailResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.NewsPraiseBean
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse
import com.dravator.basic.dao.model.response.subscribe.AudioBean
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse
import com.dravator.basic.dao.model.response.topic.TopicDetailResult
import com.dravator.basic.dao.presenter.news.TopicListDetailPresenter
import com.dravator.basic.dao.wrapper.news.TopicListDetailWrapper
import com.dravator.basic.news.R
import com.dravator.basic.news.R2
import com.dravator.carousel.OnItemClickListener

import app.common.AppConstants

import com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecoration

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe



import org.greenrobot.eventbus.ThreadMode

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter

import statistics.StatisticsManager

@Route(path = "/news/TopicBWithoutChannelFragment")
class TopicBWithoutChannelFragment : TopicCardFragment(), TopicListDetailWrapper.View, OnItemClickListener<NewsItemBean> {
    /**
     * The generated injector fills this from the "topicDetail" argument, and initData replaces it
     * when topicDetailJsonResponse is set. requestPage reads its version with !!, so it must be
     * non-null before any page is requested.
     */
    @JvmField
    @Autowired
    var topicDetail: TopicDetailResult? = null

    /**
     * When set, this holds a preloaded first page, and initData renders its contentList directly
     * instead of requesting page 1.
     */
    @JvmField
    @Autowired
    var topicDetailJsonResponse: TopicDetailJsonResponse? = null

    @JvmField
    @Autowired
    var channelId: String? = null
    @JvmField
    @Autowired
    var channelName: String? = null

    @BindView(R2.id.recyclerView)
    lateinit var recyclerView: LRecyclerView

    @BindView(R2.id.emptyView)
    lateinit var emptyView: EmptyLayout

    /**
     * LRecyclerView is given wrapperAdapter, but items and per-item properties are read from and
     * changed through adapter.
     */
    @JvmField
    var adapter: NewsListAdapter2? = null
    @JvmField
    var wrapperAdapter: LRecyclerViewAdapter? = null
    @JvmField
    var presenter: TopicListDetailPresenter? = null
    @JvmField
    var itemDecoration: DividerDecoration? = null
    /**
     * initData copies this and detailJsonPath from topicDetail, and both are sent with every page
     * request.
     */
    @JvmField
    var topicId: String? = null
    @JvmField
    var detailJsonPath: String? = null
    override fun getLayoutId(): Int =
        R.layout.fragment_topic_detail_without_channel

    override fun isEventBus(): Boolean =
        true

    override fun initData() {
        recyclerView.setPullRefreshEnabled(false)
        // The empty view starts hidden. When it is shown, tapping it reloads page 1 through
        // onRefresh.
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
        emptyView.setOnLayoutClickListener { onRefresh() }
        // This must run before showTopicList, which dereferences adapter.
        initRecyclerView()

        // The response's own topicDetail takes precedence over a separately injected topicDetail.
        if (topicDetailJsonResponse != null) {
            topicDetail = topicDetailJsonResponse!!.topicDetail
        }
        if (topicDetail != null) {
            topicId = topicDetail!!.id
            detailJsonPath = topicDetail!!.detailJsonPath
            // A version of 0 is replaced by the current time in milliseconds, so requests carry a
            // non-zero version; a version of 42, for example, is kept as it is.
            if (topicDetail!!.version == 0L) {
                topicDetail!!.version = System.currentTimeMillis()
            }
        }
        if (presenter == null) {
            presenter = TopicListDetailPresenter(context, this)
        }

        // Setting this to 1 makes showTopicList replace the adapter contents rather than append,
        // because resetAndAddAll receives pageNum == 1.
        pageNum = 1

        if (topicDetailJsonResponse != null) {
            // The preloaded page counts as the last one when it is shorter than pageSize. For
            // example, pageSize 20 with 12 items gives noMore = true, and no request is sent.
            showTopicList(pageSize > topicDetailJsonResponse!!.contentList.size, topicDetailJsonResponse!!.contentList)
        } else {
            // Without preloaded data, load-more is re-enabled and page 1 is fetched with refresh =
            // false.
            recyclerView.setNoMore(false)
            requestPage(false, pageNum)
        }
    }

    fun initRecyclerView() {
        adapter = NewsListAdapter2(context)
        adapter!!.setChannel(ChannelBean(channelId, channelName))
        wrapperAdapter = LRecyclerViewAdapter(adapter)
        val decoration =
                ListDividers.createStyledDivider(context)
        itemDecoration = decoration
        recyclerView.addItemDecoration(decoration)
        recyclerView.adapter = wrapperAdapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setRefreshProgressStyle(23)
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow)
        recyclerView.setLoadingMoreProgressStyle(23)
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end), getString(R.string.list_footer_network_error))
        // Load-more asks for pageNum + 1 and pull-to-refresh reloads page 1, although initData
        // disables pull refresh.
        recyclerView.setOnLoadMoreListener { onLoadMore() }
        recyclerView.setOnRefreshListener { onRefreshAction() }
        // Whole-row clicks go to onItemShareClick, and clicks on child views (follow, praise,
        // comment) go to onItemChildClick.
        adapter!!.setItemClickListener { position: Int, holder: Any?, view: View -> onItemShareClick(position, holder, view) }
        adapter!!.setItemViewClickListener { adapter: BaseNewsAdapter<*, *>, view: View, position: Int -> onItemChildClick(adapter, view, position) }
    }

    private fun onRefreshAction() {
        onRefresh()
    }

    private fun onLoadMore() {
        loadNextPage()
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Resets paging and re-enables load-more before asking the presenter for page 1 with refresh =
     * true.
     */
    fun onRefresh() {
        pageNum = 1
        recyclerView.setNoMore(false)
        requestPage(true, pageNum)
    }

    /**
     * Runs for every loaded page. It replaces the adapter contents when pageNum is 1 and appends
     * otherwise, then requests properties and live program names for just this page.
     */
    fun showTopicList(noMore: Boolean, contentList: List<NewsItemBean>) {
        recyclerView.refreshComplete(pageSize)
        adapter!!.resetAndAddAll(pageNum == 1, contentList)
        requestNewsProperties(contentList)
        // Builds a comma list of ids from rows with content type 22 or 23. For ids a and b the
        // string is "a,b,", and the trailing comma is trimmed to give "a,b". The answer arrives in
        // handleNewsLiveProgramList.
        var str_ids = ""
        for (newsItemBean in contentList) {
            if (!TextUtils.isEmpty(newsItemBean.id)) {
                if (newsItemBean.contentType == 22 || newsItemBean.contentType == 23) {
                    str_ids = str_ids + newsItemBean.id + ","
                }
            }
        }
        if (str_ids.length > 0) {
            str_ids = str_ids.substring(0, str_ids.length - 1)
        }
        // No live-program request is sent when the page has no such rows.
        if (!TextUtils.isEmpty(str_ids)) {
            val newsLiveProgramParams = NewsLiveProgramParams()
            newsLiveProgramParams.channelIds = str_ids
            presenter!!.requestLiveProgram(newsLiveProgramParams)
        }
        // The check uses the whole adapter, not this page. The empty view appears only when
        // nothing at all is loaded; otherwise the footer state follows noMore.
        if (adapter!!.itemCount == 0) {
            emptyView.setErrorType(9)
        } else {
            recyclerView.setNoMore(noMore, true)
        }
    }

    fun requestNewsProperties(contentList: List<NewsItemBean>) {
        // The properties arrive through the callback and are merged into the adapter when it
        // exists.
        NewsPropertiesUtils.fetchNewsProperties(contentList,
                {
                    if (adapter != null) {
                        adapter!!.updatePropertiesFromResult(it)
                    }
                }
        )
    }

    /**
     * Creates the presenter lazily in case this runs before initData. topicDetail must be non-null
     * here because its version is read with !!.
     */
    fun requestPage(refresh: Boolean, page: Int) {
        if (presenter == null) {
            presenter = TopicListDetailPresenter(context, this)
        }
        val topicArticleParams = TopicArticleParams()
        topicArticleParams.detailJsonPath = detailJsonPath
        topicArticleParams.topicId = topicId
        topicArticleParams.pageNum = page
        topicArticleParams.pageSize = pageSize
        topicArticleParams.version = topicDetail!!.version
        presenter!!.requestTopicDetail(refresh, topicArticleParams)
    }

    /**
     * Taking pageNum from the response makes the next load-more ask for the page after it. Page 1
     * also replaces topicDetail, so later requests carry its version.
     */
    override fun handleTopicDetailJson(response: TopicDetailJsonResponse) {
        pageNum = response.pageNum
        if (pageNum == 1) {
            topicDetail = response.topicDetail
        }
        showTopicList(response.noMoreData(), response.contentList)
    }

    override fun handleCancelFollowSubscribe(response: CommonResponse?, params: FollowMediaParams) {
        // The cancel callback marks params.mediaId as not followed in the adapter, and the add
        // callback below marks it as followed.
        FollowStateUtils.updateFollowState(params.mediaId, false, adapter)
    }

    override fun handleAddFollowSubscribe(response: CommonResponse?, params: FollowMediaParams) {
        FollowStateUtils.updateFollowState(params.mediaId, true, adapter)
    }

    override fun handleAddPraise(bean: NewsPraiseBean) {
        handleNewsPraise(bean.id, 1)
    }

    override fun handleCancelPraise(bean: NewsPraiseBean) {
        handleNewsPraise(bean.id, 0)
    }

    override fun handleTopicList(newsContentResult: NewsContentResult) {
        pageNum = newsContentResult.pageNum
        // The page counts as the last one when it returned fewer than pageSize items.
        showTopicList(pageSize > newsContentResult.list.size, newsContentResult.list)
    }

    override fun handleNewsLiveProgramList(newsLiveProgramResponse: NewsLiveProgramResponse) {
        val liveProgramBeans = newsLiveProgramResponse.list
        if (liveProgramBeans != null && liveProgramBeans.size > 0) {
            // For each program, every adapter row is scanned. liveProgramName is copied onto rows
            // whose id equals the program's channelId, whose content type is 22 or 23 and which
            // have a radioTelevisionBean. One notifyDataSetChanged follows all updates.
            for (liveProgramBean in liveProgramBeans) {
                var i = 0
                while (i < adapter!!.dataList.size) {
                    if (liveProgramBean != null && TextUtils.equals(liveProgramBean.channelId, (adapter!!.dataList[i] as NewsItemBean).id)
                            && ((adapter!!.dataList[i] as NewsItemBean).contentType == 22
                                    || (adapter!!.dataList[i] as NewsItemBean).contentType == 23)
                            && (adapter!!.dataList[i] as NewsItemBean).radioTelevisionBean != null) {
                        (adapter!!.dataList[i] as NewsItemBean).radioTelevisionBean.liveProgramName = liveProgramBean.liveProgramName
                    }
                    i++
                }
            }
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * A praiseStatus of 1 adds one, and any other value subtracts one with a floor of zero, so 5
     * becomes 6 on add and 0 stays 0 on cancel. Nothing changes when adapter is not a
     * NewsListAdapter2, which includes null.
     */
    fun handleNewsPraise(newsId: String?, praiseStatus: Int) {
        if (adapter is NewsListAdapter2) {
            val properties = (adapter as? NewsListAdapter2)!!.getNewsPropertiesById(newsId)
            val currentCount = properties.praiseCount
            val newCount = if (1 == praiseStatus) {
                currentCount + 1
            } else {
                val diff = currentCount - 1
                if (diff < 0) 0 else diff
            }
            properties.praiseCount = newCount
            adapter!!.updateProperties(properties)
        }
    }

    override fun handleTopicDetail(result: NewsDetailResult) {
        topicDetail = result.topicDetailResult
    }

    /**
     * Asks for the page after the last one received. pageNum itself changes only when the response
     * arrives.
     */
    fun loadNextPage() {
        requestPage(false, pageNum + 1)
    }

    /**
     * Any error shows the no-data empty view and stops the list's refresh or loading indicator.
     * pageNum is left as it is, so the next load-more asks for the same page again.
     */
    override fun handleError(loadingError: Boolean, data: String?, errorCode: Int, msg: String?) {
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT)
        emptyView.setErrorType(EmptyLayout.NODATA)
        recyclerView.refreshComplete(pageSize)
    }

    override fun setPresenter(presenter: TopicListDetailWrapper.Presenter?) {
        // The presenter must be a TopicListDetailPresenter or null; any other type throws
        // ClassCastException.
        this.presenter = presenter as TopicListDetailPresenter?
    }

    override fun onItemClick(item: NewsItemBean?, index: Int) {
        if (item != null) {
            // Records the tapped item's id as the current article before opening it.
            AppConstants.currentArticleId = item.id
            AppNavigator.openNewsItem(context, item)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeItemPraiseCount(event: StateEvent) {
        // Praise changes posted as StateEvent go through the same counting as the presenter's
        // praise callbacks.
        handleNewsPraise(event.id, event.praiseState)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun readCountChange(readCountEvent: ReadCountEvent) {
        // 仅检查适配器类型，不更新列表
        val isNewsAdapter = adapter is NewsListAdapter2
    }

    // adapter子项点击事件 (follow/praise/comment)
    private fun onItemChildClick(adapter: BaseNewsAdapter<*, *>, view: View, position: Int) {
        // position indexes this.adapter's dataList directly, because the lambda parameter named
        // adapter shadows the field.
        val newsItemBean = this.adapter!!.dataList[position] as NewsItemBean
        if (view.id == R.id.follow_btn) {
            if (UserSession.getInstance().hasUserId()) {
                val mediaBean = newsItemBean.mediaBean
                // The flag is true when the media is already subscribed, which makes
                // followSubscribe cancel the follow. trackCustomEvent receives true for a new
                // follow.
                followSubscribe(mediaBean.mediaId, mediaBean.isSubScribe == 1)
                PageInfoUtils.trackCustomEvent(mediaBean.isSubScribe != 1, 1, mediaBean.mediaId)
            } else {
                // A user without an id is sent to login, and no follow request is made.
                AppNavigator.openLogin(context)
            }
        } else if (view.id == R.id.tv_praise || view.id == R.id.praiseLayout) {
            onClickPraiseBtn(position, newsItemBean)
        } else if (view.id == R.id.tv_comment || view.id == R.id.commentLayout) {
            gotoCommentARouter(newsItemBean)
        }
    }

    @JvmField
    var clickedPosition: Int = 0

    /**
     * Records the position, then sends the count and integral events and the statistics only for a
     * new praise. Articles use the item id, and subscribed media use mediaBean.id. Items that are
     * neither send nothing to the presenter.
     */
    fun onClickPraiseBtn(position: Int, newsItemBean: NewsItemBean) {
        clickedPosition = position
        val newsPropertiesBean = adapter!!.getNewsProperties(newsItemBean)
        if (!newsPropertiesBean.isPraise) {
            EventBus.getDefault().post(AddCountEvent(newsItemBean.id, 0, 2))
            EventBus.getDefault().post(AddIntegralEvent(newsItemBean.id, 0, 2))
            StatisticsManager.getInstance().trackPraise(newsItemBean.id, newsItemBean.title, newsItemBean.url, newsItemBean.channelId, newsItemBean.channelName)
        }
        if (newsItemBean.isArticle) {// 文章点赞
            val newsAddPraiseParams = NewsAddPraiseParams()
            newsAddPraiseParams.id = newsItemBean.id
            if (newsPropertiesBean.isPraise) {
                presenter!!.cancelPraise(newsAddPraiseParams)
            } else {
                presenter!!.addPraise(newsAddPraiseParams)
            }
        } else if (newsItemBean.isSubscribe && newsItemBean.mediaBean != null) {// 订阅点赞
            val mediaAddPraiseParams = AddPraiseParams()
            mediaAddPraiseParams.contentId = newsItemBean.mediaBean.id
            mediaAddPraiseParams.userId = UserSession.getInstance().userId
            if (newsPropertiesBean.isPraise) {
                presenter!!.mediaDelPraise(mediaAddPraiseParams)
            } else {
                presenter!!.mediaAddPraise(mediaAddPraiseParams)
            }
        }
    }

    fun gotoCommentARouter(newsItemBean: NewsItemBean) {
        AppNavigator.openNewsItem(context, newsItemBean)
    }

    // item点击事件 进入详情
    private fun onItemShareClick(position: Int, holder: Any?, view: View) {
        // holder is the tapped NewsItemBean. Here currentArticleId is set to topicId, unlike
        // onItemClick, which uses the item's id; the AudioBean carries topicId and fromType 3.
        val newsItemBean = holder as NewsItemBean
        val audioBean = AudioBean()
        audioBean.topicId = topicId
        audioBean.fromType = 3
        AppConstants.currentArticleId = topicId
        AppNavigator.openNewsItemFromViewChannel(view, context, newsItemBean, audioBean, null, null)
    }

    fun followSubscribe(mediaId: String?, isAdd: Boolean) {
        val followAddParams = FollowMediaParams()
        followAddParams.mediaId = mediaId
        followAddParams.userId = UserSession.getInstance().userId
        // A true flag cancels the follow and false adds it, because callers pass true for media
        // that is already subscribed. The result arrives in handleCancelFollowSubscribe or
        // handleAddFollowSubscribe.
        if (isAdd) {
            presenter!!.cancelFollowSubscribe(followAddParams)
        } else {
            presenter!!.addFollowSubscribe(followAddParams)
        }
    }
}
