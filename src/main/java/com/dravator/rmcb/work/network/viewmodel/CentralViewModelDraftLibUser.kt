/*
 * Suspending WorkRepository extension that fetches the current draft-library user by delegating to
 * getDraftLibCurrentUser.
 */
package com.dravator.rmcb.work.network.viewmodel

import com.dravator.basic.dao.model.response.user.UserDeptResult
import com.dravator.rmcb.work.network.WorkRepository

suspend fun WorkRepository.draftLibUser(): UserDeptResult {
    return getDraftLibCurrentUser()
}
