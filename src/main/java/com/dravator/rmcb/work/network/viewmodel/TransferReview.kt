/*
 * Forwards the contentIds string, an id and a name to WorkRepository.saveReviewInfo in that order,
 * returning its BaseResponse.
 */
package com.dravator.rmcb.work.network.viewmodel

import com.dravator.basic.common.base.BaseResponse
import com.dravator.rmcb.work.network.WorkRepository

suspend fun transferReview(
    repository: WorkRepository,
    contentIds: String,
    id: String,
    name: String
): BaseResponse {
    return repository.saveReviewInfo(contentIds, id, name)
}
