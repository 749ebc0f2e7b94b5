package com.dravator.rmcb.work.network.response

import com.dravator.basic.common.base.BaseResponse

/**
 * The pass-on record of a fast manuscript.
 */
class FastPassOnResponse : BaseResponse() {
    var list: MutableList<FastPassOnBean> = mutableListOf()
}
