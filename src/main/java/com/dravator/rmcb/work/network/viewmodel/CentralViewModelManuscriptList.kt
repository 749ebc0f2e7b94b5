/*
 * Suspending WorkRepository extension that fetches one page of the user's manuscript list for a
 * channel, filtered by types and state.
 */
package com.dravator.rmcb.work.network.viewmodel

import com.dravator.rmcb.work.network.WorkRepository
import com.dravator.rmcb.work.network.response.ManuscriptListResult

suspend fun WorkRepository.manuscriptList(
    channelId: String,
    types: String,
    state: String,
    pageNum: Int
): ManuscriptListResult {
    // The arguments go to getUserManuscriptList in the same order they arrive.
    return getUserManuscriptList(channelId, types, state, pageNum)
}
