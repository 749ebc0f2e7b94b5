/*
 * Exposes the fast pass-on record lookup for one content id as a suspending call on
 * WorkRepository, returning a FastPassOnResponse.
 */
package com.dravator.rmcb.work.network.viewmodel

import com.dravator.rmcb.work.network.WorkRepository
import com.dravator.rmcb.work.network.response.FastPassOnResponse

suspend fun WorkRepository.fastPassOnRecord(contentId: String): FastPassOnResponse {
    return fastPassOnRecord(contentId)
}
