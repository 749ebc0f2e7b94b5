package com.dravator.rmcb.work.network.response

import com.dravator.basic.common.base.BaseResponse

/**
 * The channels the user may publish to.
 */
class ChannelListResult : BaseResponse() {
    var list: MutableList<ChannelBean> = mutableListOf()
}
