package com.dravator.rmcb.work.network.response

import com.dravator.basic.common.base.BaseResponse

/**
 * The reply to switching lessee.
 */
class SwitchResult : BaseResponse() {
    var obj: IdNameBean? = null
}
