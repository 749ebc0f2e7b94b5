/*
 * Shows the articles of one topic channel in a list with pull-to-refresh and load-more, and lets
 * signed-in users follow or unfollow the media behind an item. initData sets up the list and asks
 * the presenter for page 1. The presenter answers through handleTopicChannelList or
 * handleTopicDetailJson, which take pageNum from the response and pass the articles to
 * renderArticles. topicBean must be set before any request, since it supplies the group id, JSON
 * path and version. Follow taps go through followSubscribe to the presenter, and the add or cancel
 * callbacks update the follow state held by the adapter.
 */
package com.dravator.basic.news.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.news.adapter.BaseNewsAdapter
import app.news.adapter.NewsListAdapter2
import auth.UserSession
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.jdsjlzx.recyclerview.LRecyclerView
import com.github.jdsjlzx.view.CustomRefreshHeader
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.utils.AppNavigator
import com.dravator.basic.core.utils.FollowStateUtils
import com.dravator.basic.core.utils.ListDividers
import com.dravator.basic.core.utils.NewsPropertiesUtils
import com.dravator.basic.core.utils.PageInfoUtils
import com.dravator.basic.dao.model.events.ReadCountEvent
import com.dravator.basic.dao.model.params.news.TopicChildrenArticleParams
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.subscribe.AudioBean
import com.dravator.basic.dao.model.response.topic.NewsTopicBean
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse
import com.dravator.basic.dao.presenter.news.TopicChannelListPresenter
import com.dravator.basic.dao.wrapper.news.TopicChannelListWrapper
import com.dravator.basic.news.R
import com.dravator.basic.news.R2
import org.greenrobot.eventbus.ThreadMode
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter
import org.greenrobot.eventbus.Subscribe

@Route(path = "/news/topicChannelListFragment")
class TopicChannelListFragment : TopicCardFragment(), TopicChannelListWrapper.View {

    @JvmField
    @BindView(R2.id.recycler_view)
    var recyclerView: LRecyclerView? = null

    @JvmField
    @BindView(R2.id.empty_view)
    var emptyView: EmptyLayout? = null

    @JvmField
    var newsAdapter: NewsListAdapter2? = null

    @JvmField
    var recyclerAdapter: LRecyclerViewAdapter? = null

    @JvmField
    var itemDecoration: com.dravator.xinhuasdk.smartrefresh.itemdivider.DividerDecoration? = null

    @JvmField
    var presenter: TopicChannelListPresenter? = null

    /**
     * lateinit, so reading it before it is assigned throws. requestPage, renderArticles,
     * handleTopicDetailJson and the item click handler all read it.
     */
    @Autowired
    lateinit var topicBean: NewsTopicBean

    @JvmField
    @Autowired
    var channelId: String? = null

    @JvmField
    @Autowired
    var channelName: String? = null

    override fun initData() {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(mContext)
        setupRecyclerView()
        // Shows the loading state until the first page returns or fails.
        emptyView!!.setErrorType(EmptyLayout.NETWORK_LOADING)
        pageNum = 1
        requestPage(1)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_topic_channel_list
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Retrying asks for pageNum + 1 again, because pageNum only advances when a response arrives.
     */
    private fun onRetry() {
        loadNextPage()
    }

    private fun onLoadMore() {
        loadNextPage()
    }

    private fun onPullRefresh() {
        onRefresh()
    }

    /**
     * Only the follow button is handled. position indexes newsAdapter's dataList directly, and the
     * entry is cast to NewsItemBean.
     */
    private fun onChildClick(adapter: BaseNewsAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.follow_btn -> {
                if (UserSession.getInstance().hasUserId()) {
                    val item = newsAdapter!!.dataList[position] as NewsItemBean
                    // isSubScribe == 1 marks the media as followed, so a tap on followed media
                    // unfollows it and any other value follows it.
                    followSubscribe(item.mediaBean.mediaId, item.mediaBean.isSubScribe == 1)
                    // The first argument is true when this tap is a follow rather than an
                    // unfollow.
                    PageInfoUtils.trackCustomEvent(
                        item.mediaBean.isSubScribe != 1,
                        1,
                        item.mediaBean.mediaId
                    )
                } else {
                    // Users without a user id are sent to login and nothing is followed.
                    AppNavigator.openLogin(mActivity)
                }
            }
        }
    }

    fun loadNextPage() {
        requestPage(pageNum + 1)
    }

    /**
     * Ends the refresh or load-more indicator first, then renders either a single topic card or a
     * plain article list, depending on the topic group type.
     */
    fun renderArticles(list: List<NewsItemBean>) {
        recyclerView!!.refreshComplete(pageSize)
        // Group type 2 shows the whole topic as one card (contentType 102) whose topicBean
        // collects the articles. The adapter is cleared and refilled with just that card on every
        // page. Example: a page 1 of 20 items and a page 2 of 15 leave one card holding 35
        // articles.
        if (topicBean.topicGroupType == 2) {
            val item2 = NewsItemBean()
            item2.contentType = 102
            item2.id = topicBean.id
            topicBean.isHideChannel = true
            item2.topicBean = topicBean
            if (topicBean.contentList == null) {
                topicBean.contentList = ArrayList()
            }
            // Page 1 replaces any earlier articles; later pages append to them.
            if (pageNum == 1) {
                topicBean.contentList.clear()
            }
            topicBean.contentList.addAll(list)
            newsAdapter!!.clearData()
            newsAdapter!!.addFirst(item2)
        } else {
            // Passing true replaces the rows on page 1; later pages append. Properties are then
            // fetched only for the new items.
            newsAdapter!!.resetAndAddAll(pageNum == 1, list)
            requestNewsProperties(list)
        }

        // The empty state is shown only when the first page comes back empty; an empty later page
        // keeps the current rows.
        if (pageNum == 1 && list.isEmpty()) {
            emptyView!!.setErrorType(9)
        } else {
            emptyView!!.setErrorType(EmptyLayout.HIDE_LAYOUT)
        }
    }

    /**
     * alreadyFollowed chooses between cancelling and adding the follow for the signed-in user's
     * id.
     */
    fun followSubscribe(mediaId: String, alreadyFollowed: Boolean) {
        val params = FollowMediaParams()
        params.mediaId = mediaId
        params.userId = UserSession.getInstance().userId
        if (alreadyFollowed) {
            presenter!!.cancelFollowSubscribe(params)
        } else {
            presenter!!.addFollowSubscribe(params)
        }
    }

    /**
     * The response is not inspected: the media is marked as followed in the adapter whenever this
     * callback runs.
     */
    override fun handleAddFollowSubscribe(response: CommonResponse, params: FollowMediaParams) {
        FollowStateUtils.updateFollowState(params.mediaId, true, newsAdapter)
    }

    override fun handleCancelFollowSubscribe(response: CommonResponse, params: FollowMediaParams) {
        FollowStateUtils.updateFollowState(params.mediaId, false, newsAdapter)
    }

    override fun handleError(
        isRefresh: Boolean,
        desc: String?,
        errCode: Int,
        detailJsonPath: String?
    ) {
        // With no rows, the full-screen network error is shown. Otherwise the rows stay, and the
        // list's network-error retry loads the next page again.
        recyclerView!!.refreshComplete(pageSize)
        if (newsAdapter!!.itemCount <= 0) {
            emptyView!!.setErrorType(EmptyLayout.NETWORK_ERROR)
        } else {
            recyclerView!!.setOnNetWorkErrorListener { onRetry() }
        }
    }

    override fun handleTopicChannelList(result: NewsContentResult) {
        // pageNum is taken from the response, so the page-1 checks in renderArticles follow the
        // server's page number.
        pageNum = result.pageNum
        renderArticles(result.list)
        // Loading ends when fewer than pageSize items return. For example, a pageSize of 20 and 12
        // items sets no more.
        recyclerView!!.setNoMore(pageSize > result.list.size)
    }

    override fun handleTopicDetailJson(response: TopicDetailJsonResponse) {
        pageNum = response.pageNum
        renderArticles(response.contentList)
        // For group type 2 the count is the articles collected in topicBean, because the adapter
        // holds only the single card.
        val itemCount = if (topicBean.topicGroupType == 2) {
            topicBean.contentList.size
        } else {
            newsAdapter!!.itemCount
        }
        // Example: pageSize 20, total 80, 40 shown and 20 new items give false; total 15 with 15
        // shown gives true.
        var noMore = pageSize > response.contentList.size || itemCount >= response.total
        // 总数大于 50 且 json 中的数据已全部展示时，保留加载更多并把页码置为 5
        if (response.total > 50 && noMore &&
            response.jsonSize < 50 && response.jsonSize > 0 && itemCount == response.jsonSize
        ) {
            // Example: total 120, jsonSize 30 and 30 items shown turn noMore to false, so the next
            // loadNextPage requests page 6.
            noMore = false
            pageNum = 5
        }
        recyclerView!!.setNoMore(noMore)
    }

    /**
     * Resets to page 1 and re-enables load-more before requesting, so a list that had ended can
     * page again after a refresh.
     */
    fun onRefresh() {
        pageNum = 1
        recyclerView!!.setNoMore(false)
        requestPage(pageNum)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun readCountChange(event: ReadCountEvent) {
    }

    /**
     * The null check skips the update if newsAdapter is null when the fetched result arrives.
     */
    fun requestNewsProperties(list: List<NewsItemBean>) {
        NewsPropertiesUtils.fetchNewsProperties(list) { result ->
            if (newsAdapter != null) {
                newsAdapter!!.updatePropertiesFromResult(result)
            }
        }
    }

    override fun isEventBus(): Boolean {
        return true
    }

    /**
     * Builds the request from topicBean, so it must already be set. The presenter is created on
     * first use and then reused, unless setPresenter has supplied one.
     */
    fun requestPage(page: Int) {
        val paramsChannel = TopicChildrenArticleParams()
        paramsChannel.groupId = topicBean.id
        paramsChannel.pageNum = page
        paramsChannel.pageSize = pageSize
        paramsChannel.groupJsonPath = topicBean.groupJsonUrl
        paramsChannel.version = topicBean.version
        if (presenter == null) {
            presenter = TopicChannelListPresenter(mContext, this)
        }
        presenter!!.requestTopicChannel(paramsChannel)
    }

    /**
     * Must run before any response is handled, since renderArticles and handleError dereference
     * newsAdapter and recyclerView with !!. The routed channel id and name reach the adapter
     * through ChannelBean.
     */
    fun setupRecyclerView() {
        newsAdapter = NewsListAdapter2(mContext)
        val channelBean = ChannelBean(channelId, channelName)
        newsAdapter!!.setChannel(channelBean)
        recyclerAdapter = LRecyclerViewAdapter(newsAdapter)
        itemDecoration = ListDividers.createStyledDivider(mContext)
        recyclerView!!.addItemDecoration(itemDecoration!!)
        val header = CustomRefreshHeader(mContext)
        recyclerView!!.setRefreshHeader(header)
        recyclerView!!.setAdapter(recyclerAdapter)
        recyclerView!!.setLayoutManager(LinearLayoutManager(mContext))
        recyclerView!!.setRefreshProgressStyle(23)
        recyclerView!!.setArrowImageView(R.drawable.ic_pulltorefresh_arrow)
        recyclerView!!.setLoadingMoreProgressStyle(23)
        recyclerView!!.setFooterViewHint(
            getString(R.string.list_footer_loading),
            getString(R.string.list_footer_end),
            getString(R.string.list_footer_network_error)
        )
        // Load-more goes to loadNextPage, and pull-to-refresh goes to onRefresh.
        recyclerView!!.setOnLoadMoreListener { onLoadMore() }
        recyclerView!!.setOnRefreshListener { onPullRefresh() }

        newsAdapter!!.setItemClickListener(object :
            BaseNewsAdapter.ItemClickListener<Any> {
            override fun itemClick(position: Int, item: Any, view: View) {
                // The item is cast to NewsItemBean and tagged with the topic id before it is
                // opened.
                var newItem = item as NewsItemBean
                val audio = AudioBean()
                audio.fromType = 3
                newItem.topicChildID = topicBean.id
                AppNavigator.openNewsItemFromViewChannel(
                    view,
                    mContext,
                    newItem,
                    audio,
                    null,
                    null
                )
            }
        })
        newsAdapter!!.setItemViewClickListener { adapter, view, position ->
            onChildClick(
                adapter,
                view,
                position
            )
        }
    }

    /**
     * The cast requires a TopicChannelListPresenter; any other Presenter implementation throws
     * ClassCastException.
     */
    override fun setPresenter(presenter: TopicChannelListWrapper.Presenter) {
        this.presenter = presenter as TopicChannelListPresenter
    }
}
