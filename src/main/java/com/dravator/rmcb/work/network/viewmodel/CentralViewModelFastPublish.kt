/*
 * Forwards a publish request's content ids and time, unchanged and in order, to fastDoPublish.
 */
package com.dravator.rmcb.work.network.viewmodel

import com.dravator.basic.common.base.BaseResponse
import com.dravator.rmcb.work.network.WorkRepository

internal suspend fun WorkRepository.fastPublishRequest(contentIds: String, time: String): BaseResponse {
    return fastDoPublish(contentIds, time)
}
