/*
 * Looks up records for one id through WorkRepository.getPassOnRecord and returns the
 * PassOnResponse unchanged.
 */
package com.dravator.rmcb.work.network.viewmodel

import com.dravator.rmcb.dao.model.response.work.PassOnResponse
import com.dravator.rmcb.work.network.WorkRepository

suspend fun passOnRecordList(repository: WorkRepository, id: String): PassOnResponse {
    return repository.getPassOnRecord(id)
}
