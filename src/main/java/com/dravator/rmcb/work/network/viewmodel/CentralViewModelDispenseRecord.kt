/*
 * Wraps getDispenseRecord as a suspending WorkRepository extension, passing the record id through
 * unchanged and returning its DispenseRecordResponse.
 */
package com.dravator.rmcb.work.network.viewmodel

import com.dravator.rmcb.dao.model.response.work.DispenseRecordResponse
import com.dravator.rmcb.work.network.WorkRepository

suspend fun WorkRepository.dispenseRecord(id: String): DispenseRecordResponse {
    return getDispenseRecord(id)
}
