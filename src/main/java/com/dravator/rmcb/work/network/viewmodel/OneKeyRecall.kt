/*
 * Forwards a news id and a channel id, in that order, to WorkRepository.oneKeyRecall and returns
 * its BaseResponse as is.
 */
package com.dravator.rmcb.work.network.viewmodel

import com.dravator.basic.common.base.BaseResponse
import com.dravator.rmcb.work.network.WorkRepository

suspend fun oneKeyRecall(
    repository: WorkRepository,
    newsId: String,
    channelId: String
): BaseResponse {
    return repository.oneKeyRecall(newsId, channelId)
}
