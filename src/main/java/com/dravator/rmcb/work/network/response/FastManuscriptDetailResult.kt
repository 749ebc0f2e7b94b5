package com.dravator.rmcb.work.network.response

import com.dravator.basic.common.base.BaseResponse

/**
 * One fast manuscript; also the reply to creating one.
 */
class FastManuscriptDetailResult : BaseResponse() {
    var obj: FastManuscriptBean = FastManuscriptBean()
}
