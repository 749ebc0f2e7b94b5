/*
 * Passes the SignBatchBean straight to WorkRepository.manuscriptSign and returns its BaseResponse
 * without checking or changing it.
 */
package com.dravator.rmcb.work.network.viewmodel

import com.dravator.basic.common.base.BaseResponse
import com.dravator.rmcb.work.network.WorkRepository
import com.dravator.rmcb.work.network.params.SignBatchBean

suspend fun manuscriptSign(
    repository: WorkRepository,
    signBatch: SignBatchBean
): BaseResponse {
    return repository.manuscriptSign(signBatch)
}
