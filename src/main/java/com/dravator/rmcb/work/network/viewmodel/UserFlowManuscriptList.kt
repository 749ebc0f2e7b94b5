/*
 * Forwards types, pageNum and auditType as given to WorkRepository.getFlowManuscriptList and
 * returns its ManuscriptListResult; pageNum is not range-checked here.
 */
package com.dravator.rmcb.work.network.viewmodel

import com.dravator.rmcb.work.network.WorkRepository
import com.dravator.rmcb.work.network.response.ManuscriptListResult

suspend fun userFlowManuscriptList(
    repository: WorkRepository,
    types: String,
    pageNum: Int,
    auditType: Int
): ManuscriptListResult {
    return repository.getFlowManuscriptList(types, pageNum, auditType)
}
