/*
 * Suspending WorkRepository extension that returns the fast channel list straight from
 * getFastChannelList, with no filtering or caching.
 */
package com.dravator.rmcb.work.network.viewmodel

import com.dravator.rmcb.work.network.WorkRepository
import com.dravator.rmcb.work.network.response.FastChannelListResult

suspend fun WorkRepository.fastChannel(): FastChannelListResult {
    return getFastChannelList()
}
