package com.dravator.basic.subscribe.fragment

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * The results of a Pai search: the short videos whose text holds the keyword, in the Pai list
 * layout. Each doSearch reloads the list from its first page.
 */
@Route(path = "/subscribe/fragment/PaiSearchFragment")
class PaiSearchFragment : PaiFragment() {

    fun doSearch(keyword: String?, mediaId: String?) {
        this.keyword = keyword
        this.mediaId = mediaId
        onRefresh()
    }
}
