package com.dravator.rmcb.work.network.response

import com.dravator.basic.common.base.BaseResponse

/**
 * The channels of fast manuscripts.
 */
class FastChannelListResult : BaseResponse() {
    var list: MutableList<FastChannelBean> = mutableListOf()
}
