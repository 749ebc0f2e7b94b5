/*
 * Reply to getUserManuscriptList and getFlowManuscriptList; rows start empty and both page
 * counters start at zero.
 */
package com.dravator.rmcb.work.network.response

import com.dravator.basic.common.base.BaseResponse

/**
 * One page of manuscripts.
 */
class ManuscriptListResult : BaseResponse() {
    var list: MutableList<ManuscriptBean> = mutableListOf()
    var pageNum: Int = 0
    var pages: Int = 0
}
