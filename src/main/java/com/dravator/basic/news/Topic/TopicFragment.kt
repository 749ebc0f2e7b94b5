/*
 * Shows a paged list of topic news matched by a search keyword, and lets signed-in users follow or
 * unfollow the media source behind each item. loadData creates and starts a TopicFragmentPresenter
 * if none was set, builds a fresh TopicListParams and calls requestTopic. requestTopic copies
 * pageNum, pageSize and searchKey into those params before passing them to the presenter. The
 * presenter answers through handleTopicResult, handleError and the two follow handlers, which
 * update the adapter, the list's no-more flag and the empty layout. Refresh, load-more and the
 * empty-layout retry all need listParams, so loadData must run before them.
 */
package com.dravator.basic.news.Topic

import com.alibaba.android.arouter.launcher.ARouter
import android.view.View
import app.news.adapter.BaseNewsAdapter
import app.news.adapter.NewsListAdapter2
import auth.UserSession
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.base.CommonResponse
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseLRecyclerViewFragment
import com.dravator.basic.core.utils.AppNavigator
import com.dravator.basic.core.utils.FollowStateUtils
import com.dravator.basic.core.utils.PageInfoUtils
import com.dravator.basic.dao.model.params.news.TopicListParams
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.subscribe.MediaBean
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse
import com.dravator.basic.dao.presenter.news.TopicFragmentPresenter
import com.dravator.basic.dao.wrapper.news.TopicFragmentWrapper
import com.dravator.basic.news.R
import statistics.StatisticsManager
import state.AppStateUtils
import audioplayer.AudioPlayerManager

/**
 * 专题库
 */
@Route(path = "/news/topicFragment")
class TopicFragment : BaseLRecyclerViewFragment(),
    TopicFragmentWrapper.View {
    /**
     * Set by setPresenter or created in loadData, and cleared in onDestroy; requestTopic and
     * followSubscribe dereference it with !!, so they need it to be non-null.
     */
    @JvmField
    var presenter: TopicFragmentWrapper.Presenter? = null

    /**
     * Assigned in loadData; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var listParams: TopicListParams
    /**
     * Holds only the latest page: handleTopicResult clears and refills it before handing it to the
     * adapter.
     */
    var topicItems: MutableList<NewsItemBean> = mutableListOf()

    /**
     * Filled from the "searchKey" argument by the injection in createAdapter and sent as the
     * keyword on every request.
     */
    @JvmField
    @Autowired
    var searchKey: String? = null

    override fun setPresenter(presenter: TopicFragmentWrapper.Presenter) {
        this.presenter = presenter
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun itemClick(position: Int, model: Any?, jumpTo: View?) {
        // A model that is not a NewsItemBean makes this cast throw ClassCastException.
        var NewsItemBean = model as NewsItemBean?
        AppNavigator.openNewsItem(context, NewsItemBean)
    }

    override fun createAdapter(): BaseNewsAdapter<*, *> {
        // Injects searchKey here, so requests made after the adapter exists carry the keyword from
        // the arguments.
        ARouter.getInstance().inject(this)
        return NewsListAdapter2(context)
    }

    /**
     * 根据searchKye 获取相关专题
     */
    override fun loadData() {
        if (presenter == null) {
            presenter = TopicFragmentPresenter(context, this)
            presenter!!.start()
        }
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING)

        listParams = TopicListParams()
        requestTopic()
        // Tapping the empty or error layout retries the current pageNum.
        emptyLayout.setOnLayoutClickListener(View.OnClickListener {
            requestTopic()
        })
        adapter.setItemViewClickListener { adapter, view, position ->
            onFollowClick(
                adapter,
                view,
                position
            )
        }
    }

    /**
     * Reacts only to the follow button. The current state (isSubScribe == 1) chooses cancel or
     * add, and the tracking event gets the opposite value, so it records the action being taken:
     * true when a user starts following. Users without an id are sent to login instead.
     */
    private fun onFollowClick(adapter: BaseNewsAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.follow_btn) {
            if (UserSession.getInstance().hasUserId()) {
                val item: NewsItemBean = adapter.dataList[position] as NewsItemBean
                val mediaBean: MediaBean = item.mediaBean
                val isSubscribed: Boolean = mediaBean.isSubScribe == 1
                followSubscribe(mediaBean.mediaId, isSubscribed)
                PageInfoUtils.trackCustomEvent(!isSubscribed, 1, mediaBean.mediaId)
            } else {
                AppNavigator.openLogin(activity)
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Pauses audio once the fragment becomes invisible, unless AppStateUtils says playback
        // should continue.
        if (!userVisibleHint && !AppStateUtils.shouldKeepPlaying()) {
            AudioPlayerManager.pause()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (presenter != null) {
            presenter!!.destroy()
            presenter = null
        }
    }

    override fun onResumeLoaded() {
        super.onResumeLoaded()
        reportSpecialResumed()
    }

    override fun onPauseLoaded() {
        super.onPauseLoaded()
        reportSpecialPaused()
    }

    override fun onRefresh() {
        // Starting again from page 1 with no-more cleared makes handleTopicResult treat the next
        // result as a first page.
        pageNum = 1
        recyclerView.setNoMore(false)
        requestTopic()
    }

    override fun onLoadMore() {
        requestTopic()
    }

    fun requestTopic() {
        listParams.run {
            pageNum = this@TopicFragment.pageNum
            pageSize = this@TopicFragment.pageSize
            keyword = searchKey
        }
        presenter!!.requestTopicResult(listParams)
    }

    /**
     * The boolean passed to resetAndAddAll tells the adapter whether this is the first page
     * (pageNum 1) or a later one.
     */
    override fun handleTopicResult(data: TopicDetailJsonResponse) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        if (data.contentList != null && data.contentList.size > 0) {
            recyclerView.refreshComplete(pageSize)
            topicItems.clear()
            topicItems.addAll(data.contentList)
            if (pageNum == 1) {
                adapter.resetAndAddAll(
                    true, topicItems
                )
            } else {
                adapter.resetAndAddAll(false, topicItems)
            }

            // A short page marks the end of the list: with pageSize 10, a page of 7 items stops
            // further loading.
            if (data.contentList.size < pageSize) {
                recyclerView.setNoMore(true)
            }
            // Advances only after a non-empty page, so an empty or failed load leaves pageNum
            // unchanged and the next request asks for the same page again.
            pageNum++
        } else {
            // An empty result ends paging when items are already listed; with an empty list, the
            // empty layout switches to type 9.
            recyclerView.refreshComplete(pageSize)
            if (adapter.itemCount > 0) {
                recyclerView.setNoMore(true)
            } else {
                emptyLayout.setErrorType(9)
            }
        }
    }

    /**
     * The follow state in the adapter changes only after the server confirms, and it is matched by
     * mediaId.
     */
    override fun handleAddFollowSubscribe(data: CommonResponse, params: FollowMediaParams) {
        FollowStateUtils.updateFollowState(params.mediaId, true, adapter)
    }

    override fun handleCancelFollowSubscribe(data: CommonResponse, params: FollowMediaParams) {
        FollowStateUtils.updateFollowState(params.mediaId, false, adapter)
    }

    /**
     * Keeps an already filled list visible after a failure and shows the network error screen only
     * when nothing is listed; pageNum is left as it was.
     */
    override fun handleError(flag: Boolean, tag: String?, errCode: Int, message: String?) {
        recyclerView.refreshComplete(pageSize)
        if (adapter.itemCount > 0) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        } else {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR)
        }
    }

    fun reportSpecialPaused() {
        // Passing false records leaving the page; reportSpecialResumed passes true for the same
        // page name.
        StatisticsManager.getInstance().trackPage(
            false,
            getString(R.string.news_special)
        )
    }

    fun reportSpecialResumed() {
        StatisticsManager.getInstance().trackPage(
            true, getString(R.string.news_special)
        )
    }

    /**
     * isSubscribed means the media is already followed, so true sends a cancel and false sends a
     * follow request for the current user id.
     */
    fun followSubscribe(mediaId: String?, isSubscribed: Boolean) {
        val params = FollowMediaParams()
        params.mediaId = mediaId
        params.userId = UserSession.getInstance().userId
        if (isSubscribed) {
            presenter!!.cancelFollowSubscribe(params)
        } else {
            presenter!!.addFollowSubscribe(params)
        }
    }
}
