package com.dravator.rmcb.work.network.response

import com.dravator.basic.common.base.BaseResponse

/**
 * The reviewers of a fast-manuscript channel.
 */
class ReviewerListResult : BaseResponse() {
    var list: MutableList<ReviewerBean> = mutableListOf()
}
