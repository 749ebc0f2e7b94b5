/*
 * Returns the NumResponse from WorkRepository.getUnAuditNum directly, adding no caching or
 * transformation.
 */
package com.dravator.rmcb.work.network.viewmodel

import com.dravator.basic.dao.model.response.user.NumResponse
import com.dravator.rmcb.work.network.WorkRepository

suspend fun userUnAuditNum(repository: WorkRepository): NumResponse {
    return repository.getUnAuditNum()
}
