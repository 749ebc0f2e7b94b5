/*
 * Returns auditUserList's result as is; callers supply no filter or paging parameters.
 */
package com.dravator.rmcb.work.network.viewmodel

import com.dravator.rmcb.work.network.WorkRepository
import com.dravator.rmcb.work.network.response.AuditUserListResult

internal suspend fun WorkRepository.getAuditUserListRequest(): AuditUserListResult {
    return auditUserList()
}
