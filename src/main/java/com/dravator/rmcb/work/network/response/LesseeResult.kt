package com.dravator.rmcb.work.network.response

import com.dravator.basic.common.base.BaseResponse

/**
 * The user's own (exclusive) lessees.
 */
class LesseeResult : BaseResponse() {
    var list: MutableList<IdNameBean> = mutableListOf()
}
