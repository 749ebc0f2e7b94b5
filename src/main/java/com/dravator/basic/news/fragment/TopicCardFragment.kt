package com.dravator.basic.news.fragment

import android.os.Bundle
import com.dravator.basic.core.base.BaseFragment
import router.RouterHelper

/**
 * The base of a topic's pages (the topic detail fragments with and without channels, and a topic
 * channel's list): the page number and size of the topic's paged lists, and initData() as the
 * hook that runs once the page's views are bound and its route arguments injected.
 */
abstract class TopicCardFragment : BaseFragment() {

    var pageNum = 1

    var pageSize = 20

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        RouterHelper.getInstance().inject(this)
        initData()
    }

    open fun initData() {
    }
}
