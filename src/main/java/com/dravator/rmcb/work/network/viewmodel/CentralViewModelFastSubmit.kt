/*
 * Hands one content id and a channel id to fastSubmitContent, returning its response untouched.
 */
package com.dravator.rmcb.work.network.viewmodel

import com.dravator.basic.common.base.BaseResponse
import com.dravator.rmcb.work.network.WorkRepository

internal suspend fun WorkRepository.fastSubmitRequest(contentId: String, channelId: String): BaseResponse {
    return fastSubmitContent(contentId, channelId)
}
