/*
 * Adds editSaveManuscript to WorkRepository, forwarding its CreateNewMediaParams unchanged to
 * editorSave and returning that BaseResponse.
 */
package com.dravator.rmcb.work.network.viewmodel

import com.dravator.basic.common.base.BaseResponse
import com.dravator.rmcb.work.network.WorkRepository
import com.dravator.rmcb.work.network.params.CreateNewMediaParams

suspend fun WorkRepository.editSaveManuscript(params: CreateNewMediaParams): BaseResponse =
    editorSave(params)
