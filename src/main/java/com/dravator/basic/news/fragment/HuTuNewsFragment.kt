/*
 * Channel news list that draws items with NewsAtlasAdapter and separates them with card dividers.
 * getData asks the presenter for news only when a channel is set, and passes the current page
 * number. Each news result re-requests the channel list, then applies the no-more flag and the
 * items, and finally updates the empty state.
 */
package com.dravator.basic.news.fragment

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.dao.model.response.news.NewsContentResult
import com.dravator.basic.core.utils.ListDividers
import app.news.adapter.NewsAtlasAdapter

@Route(path = "/news/fragment/HuTuNewsFragment")
class HuTuNewsFragment : ChannelNewsFragment() {

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        return ListDividers.createCardDivider(context)
    }

    override fun handleNewsListResult(result: NewsContentResult) {
        // The channel list is requested again on every news result, before the new items are
        // handled.
        requestChannelList()
        noMoreData(result.noMoreData())
        handleNewsList(result.list)
        // This runs last so that the empty state is judged after handleNewsList has applied the
        // result.
        updateEmptyState()
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> = NewsAtlasAdapter(context)

    override fun getData() {
        val channelBean: ChannelBean? = channel
        if (channelBean != null) {
            // With a null channel nothing is requested, so the list keeps whatever it already
            // shows.
            presenter.requestNewsData(true, false, false, channelBean, pageNum)
        }
    }

    /**
     * On a lazy resume the loading view is shown first, then a refresh is started through the
     * refresh layout.
     */
    override fun onLazyLoadResume() {
        showLoading()
        onRefresh(refreshLayout)
    }
}
