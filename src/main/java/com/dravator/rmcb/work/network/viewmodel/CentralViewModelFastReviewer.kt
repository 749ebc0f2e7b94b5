/*
 * Fetches the reviewer list for one channel id by delegating directly to fastReviewerList.
 */
package com.dravator.rmcb.work.network.viewmodel

import com.dravator.rmcb.work.network.WorkRepository
import com.dravator.rmcb.work.network.response.ReviewerListResult

internal suspend fun WorkRepository.fastReviewerRequest(channelId: String): ReviewerListResult {
    return fastReviewerList(channelId)
}
