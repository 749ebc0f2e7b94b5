package com.dravator.rmcb.work.network.response

import com.dravator.basic.common.base.BaseResponse

/**
 * The label list for fast manuscripts.
 */
class TagListResult : BaseResponse() {
    var obj: ContentExtendedInfoResponse = ContentExtendedInfoResponse()
}
