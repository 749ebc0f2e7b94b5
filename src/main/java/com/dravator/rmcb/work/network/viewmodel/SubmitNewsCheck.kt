/*
 * Hands SubNewsParams to WorkRepository.submitNews and returns its BaseResponse; the params are
 * not validated here.
 */
package com.dravator.rmcb.work.network.viewmodel

import com.dravator.basic.common.base.BaseResponse
import com.dravator.rmcb.work.network.WorkRepository
import com.dravator.rmcb.work.network.params.SubNewsParams

suspend fun submitNewsCheck(
    repository: WorkRepository,
    params: SubNewsParams
): BaseResponse {
    return repository.submitNews(params)
}
