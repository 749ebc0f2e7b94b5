/*
 * Passes content ids and opinion straight to refuseReview, returning its BaseResponse without
 * inspecting it.
 */
package com.dravator.rmcb.work.network.viewmodel

import com.dravator.basic.common.base.BaseResponse
import com.dravator.rmcb.work.network.WorkRepository

internal suspend fun WorkRepository.fastRefuseReviewRequest(contentIds: String, opinion: String): BaseResponse {
    return refuseReview(contentIds,opinion)
}
