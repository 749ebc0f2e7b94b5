/*
 * Suspending WorkRepository extension that returns manuscript counts for one audit type, passing
 * auditType unchanged to getManuscriptListNum.
 */
package com.dravator.rmcb.work.network.viewmodel

import com.dravator.basic.dao.model.response.user.NumResponse
import com.dravator.rmcb.work.network.WorkRepository

suspend fun WorkRepository.manuscriptListNum(auditType: Int): NumResponse {
    return getManuscriptListNum(auditType)
}
