/*
 * Forwards the integer content type to getAvailableChannelList and returns the ChannelResponse it
 * yields unchanged.
 */
package com.dravator.rmcb.work.network.viewmodel

import com.dravator.rmcb.dao.model.response.work.ChannelResponse
import com.dravator.rmcb.work.network.WorkRepository

internal suspend fun WorkRepository.getAvailableChannelListRequest(contentType: Int): ChannelResponse {
    return getAvailableChannelList(contentType)
}
