/*
 * Sends the whole FastUploadParams object to fastUploadFile and returns its FastUploadResult with
 * no extra handling.
 */
package com.dravator.rmcb.work.network.viewmodel

import com.dravator.rmcb.dao.model.params.FastUploadParams
import com.dravator.rmcb.dao.model.response.work.FastUploadResult
import com.dravator.rmcb.work.network.WorkRepository

internal suspend fun WorkRepository.fastUploadRequest(params: FastUploadParams): FastUploadResult {
    return fastUploadFile(params)
}
