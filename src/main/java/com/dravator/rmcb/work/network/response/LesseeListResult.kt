package com.dravator.rmcb.work.network.response

import com.dravator.basic.common.base.BaseResponse

/**
 * All lessees (newsrooms) of the user.
 */
class LesseeListResult : BaseResponse() {
    var list: MutableList<IdNameBean> = mutableListOf()
}
