/*
 * Topic channel list that uses the channel news base unchanged and only swaps the item adapter for
 * TopicImageAdapter.
 */
package com.dravator.basic.news.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import app.news.adapter.TopicImageAdapter

/**
 * 话题频道 只有一张图
 */
@Route(path = "/news/fragment/NewsTopicOnlyImageFragment")
class NewsTopicOnlyImageFragment : ChannelNewsFragment() {
    override fun getRecyclerAdapter(): BaseQuickAdapter<*, *> {
        return TopicImageAdapter(context)
    }

}
