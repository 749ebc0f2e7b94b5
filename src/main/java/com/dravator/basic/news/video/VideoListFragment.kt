/*
 * Shows a paged list of video news in a refreshable list fragment, optionally filtered by a search
 * keyword passed in through the fragment arguments. readArguments injects searchKey and builds the
 * presenter and params. loadData, onRefresh and onLoadMore all call requestNewsList, which sends
 * the current page to the presenter. The presenter answers through handleVideoNewsList or
 * handleError, and pageNum moves on only when a page brought items. onDestroy destroys and clears
 * the presenter, so no request may be sent after it.
 */
package com.dravator.basic.news.video

import android.text.TextUtils
import android.view.View
import state.AppStateUtils
import audioplayer.AudioPlayerManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.common.widget.EmptyLayout
import com.dravator.basic.core.base.BaseLRecyclerViewFragment
import com.dravator.basic.core.utils.AppNavigator
import com.dravator.basic.dao.model.params.news.VideoNewsParams
import com.dravator.basic.dao.model.response.news.NewsItemBean
import com.dravator.basic.dao.model.response.news.NewsVideoListResult
import com.dravator.basic.dao.presenter.news.VideoListPresenter
import com.dravator.basic.dao.wrapper.news.VideoListWrapper
import app.news.adapter.BaseNewsAdapter
import app.news.adapter.NewsListAdapter2
import router.RouterHelper

@Route(path = "/news/videoFragment")
class VideoListFragment : BaseLRecyclerViewFragment(), VideoListWrapper.View {
    @JvmField
    @Autowired
    var searchKey: String? = null

    @JvmField
    var presenter: VideoListWrapper.Presenter? = null
    lateinit var listAdapter: NewsListAdapter2
    lateinit var newsParams: VideoNewsParams



    override fun readArguments() {
        super.readArguments()
        RouterHelper.getInstance().inject(this)
        // Both must exist before any request, because requestNewsList asserts presenter is
        // non-null and reads the lateinit newsParams.
        presenter = VideoListPresenter(context, this)
        newsParams = VideoNewsParams()
    }

    override fun createAdapter(): BaseNewsAdapter<*, *> {
        listAdapter = NewsListAdapter2(context)
        listAdapter.setListType(101)
        return listAdapter
    }

    override fun itemClick(position: Int, item: Any?, view: View) {
        AppNavigator.openNewsItem(context, item as NewsItemBean)
    }

    override fun onRefresh() {
        // Restarting at page 1 makes handleVideoNewsList replace the list rather than append to
        // it.
        pageNum = 1
        requestNewsList()
    }

    override fun onLoadMore() {
        requestNewsList()
    }

    override fun loadData() {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
        requestNewsList()
    }

    fun requestNewsList() {
        // The literal string "null" counts as no keyword, and in that case the keyword already in
        // newsParams is left as it is.
        if (!TextUtils.isEmpty(searchKey)&& searchKey !="null") {
            newsParams.keyword = searchKey
        }
        newsParams.setPageNum(pageNum)
        newsParams.setPageSize(pageSize)
        presenter!!.requestVideoNewsList(newsParams)
    }

    override fun setPresenter(presenter: VideoListWrapper.Presenter) {
        this.presenter = presenter
    }

    override fun handleVideoNewsList(result: NewsVideoListResult) {
        recyclerView.refreshComplete(pageSize)
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        val list = result.getList()
        val items = ArrayList<NewsItemBean>()
        if (list?.isNotEmpty() == true) {
            for (bean in list) {
                val item = NewsItemBean()
                item.articleBean = bean
                item.isArticle = true
                item.id = bean.getId()
                item.contentType = 4
                items.add(item)
            }
            // A short page marks the end of the list: if pageSize were 20, a page of 12 results
            // would turn off further load-more.
            recyclerView.setNoMore(list.size < pageSize)
        } else {
            recyclerView.setNoMore(true)
        }
        // Page 1 replaces the adapter contents, and later pages are appended.
        adapter.resetAndAddAll(pageNum == 1, items)
        // An empty page leaves pageNum unchanged, so the next load-more asks for the same page
        // again.
        if (items.isNotEmpty()) {
            pageNum++
        }
        // When the list ends up empty, one empty-state type is shown without a keyword and another
        // is shown for a search.
        if (adapter.itemCount == 0) {
            if (TextUtils.isEmpty(searchKey)) {
                emptyLayout.setErrorType(9)
            } else {
                emptyLayout.setErrorType(7)
            }
        }
    }

    override fun handleError(refresh: Boolean, message: String?, code: Int, detail: String?) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
        // Only code and detail are passed to the base handler, while the refresh flag and message
        // are not used.
        super.handleError(code, detail)
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        if (presenter != null) {
            presenter!!.destroy()
            presenter = null
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Audio is paused once the fragment becomes hidden, unless AppStateUtils says playback
        // should continue.
        if (!userVisibleHint && !AppStateUtils.shouldKeepPlaying()) {
            //失去焦点 暂停
            AudioPlayerManager.pause()
        }
    }
}
