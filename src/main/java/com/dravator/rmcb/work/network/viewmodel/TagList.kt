/*
 * Takes no input and returns the TagListResult from WorkRepository.getContentExtendedInfo
 * directly, with no filtering.
 */
package com.dravator.rmcb.work.network.viewmodel

import com.dravator.rmcb.work.network.WorkRepository
import com.dravator.rmcb.work.network.response.TagListResult

suspend fun tagList(repository: WorkRepository): TagListResult {
    return repository.getContentExtendedInfo()
}
