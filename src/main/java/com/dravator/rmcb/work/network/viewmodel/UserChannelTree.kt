/*
 * Fetches the channel tree through WorkRepository.getUserChannelTree and returns the
 * ChannelTreeResponse unchanged.
 */
package com.dravator.rmcb.work.network.viewmodel

import com.dravator.rmcb.dao.model.response.work.ChannelTreeResponse
import com.dravator.rmcb.work.network.WorkRepository

suspend fun userChannelTree(repository: WorkRepository): ChannelTreeResponse {
    return repository.getUserChannelTree()
}
