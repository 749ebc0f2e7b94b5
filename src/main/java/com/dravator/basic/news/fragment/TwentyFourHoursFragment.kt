/*
 * Channel news list for the twenty-four-hours feed, drawn with TwentyFourHoursAdapter and card
 * dividers. getData asks the presenter for news only when a channel is set, and passes the current
 * page number. Resuming after lazy load shows the loading state and then refreshes through the
 * refresh layout.
 */
package com.dravator.basic.news.fragment

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dravator.basic.dao.model.response.ChannelBean
import com.dravator.basic.core.utils.ListDividers
import app.news.adapter.TwentyFourHoursAdapter

/**
 * 24小时快讯频道
 */
@Route(path = "/news/fragment/TwentyFourHoursFragment")
class TwentyFourHoursFragment : ChannelNewsFragment() {

    override fun getData() {
        val channelBean: ChannelBean? = channel
        channelBean?.let {
            // With no channel bound, no request is made and the list stays as it is.
            presenter.requestNewsData(true, false, false, it, pageNum)
        }
    }

    override fun getDividerItemDecoration(): RecyclerView.ItemDecoration {
        return ListDividers.createCardDivider(context)
    }

    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> = TwentyFourHoursAdapter()

    override fun onLazyLoadResume() {
        showLoading()
        onRefresh(refreshLayout)
    }
}
