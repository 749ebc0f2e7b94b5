/*
 * Returns the ChannelListResult from getUserChannelList; the request takes no channel filter
 * arguments.
 */
package com.dravator.rmcb.work.network.viewmodel

import com.dravator.rmcb.work.network.WorkRepository
import com.dravator.rmcb.work.network.response.ChannelListResult

internal suspend fun WorkRepository.getChannelListRequest(): ChannelListResult {
    return getUserChannelList()
}
