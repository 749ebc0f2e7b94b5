/*
 * Wraps fixed upload parameters in an object that, when invoked with a repository, runs the
 * upload.
 */
package com.dravator.rmcb.work.network.viewmodel

import com.dravator.basic.dao.model.params.work.UploadAccessoryParams
import com.dravator.basic.dao.model.response.work.UploadAccessoryResponse
import com.dravator.rmcb.work.network.WorkRepository

internal class UploadAttachRequest constructor(
    private val params: UploadAccessoryParams,
) {
    /**
     * Passes the stored params unchanged to repo.uploadAttach and returns its response.
     */
    suspend operator fun invoke(repo: WorkRepository): UploadAccessoryResponse {
        return repo.uploadAttach(params)
    }
}
