/*
 * Suspending WorkRepository extension that returns the manuscript detail for the given id as a
 * ManuscriptDetailResult.
 */
package com.dravator.rmcb.work.network.viewmodel

import com.dravator.rmcb.work.network.WorkRepository
import com.dravator.rmcb.work.network.response.ManuscriptDetailResult

suspend fun WorkRepository.manuscriptDetail(id: String): ManuscriptDetailResult {
    return manuscriptDetail(id)
}
