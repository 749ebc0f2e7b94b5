/*
 * Reply to getMyContentList, getSubmitContentList and getUnSubmitContentList; the list defaults to
 * empty and the page counters to zero.
 */
package com.dravator.rmcb.work.network.response

import com.dravator.basic.common.base.BaseResponse

/**
 * One page of fast manuscripts.
 */
class FastManuscriptListResult : BaseResponse() {
    var list: MutableList<FastManuscriptBean> = mutableListOf()
    var pageNum: Int = 0
    var pages: Int = 0
}
