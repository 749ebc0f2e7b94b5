/*
 * Suspending WorkRepository extension that fetches one page of the user's own content filtered by
 * state, forwarding pageNum then state to getMyContentList.
 */
package com.dravator.rmcb.work.network.viewmodel

import com.dravator.rmcb.work.network.WorkRepository
import com.dravator.rmcb.work.network.response.FastManuscriptListResult

suspend fun WorkRepository.myManuscriptList(
    pageNum: Int,
   state: Int,
): FastManuscriptListResult {
    return getMyContentList(pageNum, state)
}
