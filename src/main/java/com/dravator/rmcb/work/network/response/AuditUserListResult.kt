/*
 * Reply of auditUserList: the common checker groups, an empty list by default.
 */
package com.dravator.rmcb.work.network.response

import com.dravator.basic.common.base.BaseResponse

/**
 * The common checker groups.
 */
class AuditUserListResult : BaseResponse() {
    var commAuditList: List<CommonCheckerBean> = emptyList()
}
