/*
 * Adds a suspending WorkRepository extension that returns the user's department privileges by
 * delegating to getUserDeptPrivilege.
 */
package com.dravator.rmcb.work.network.viewmodel

import com.dravator.rmcb.work.network.WorkRepository
import com.dravator.rmcb.work.network.response.DepartmentListResult

suspend fun WorkRepository.deptPrivilege(): DepartmentListResult {
    return getUserDeptPrivilege()
}
