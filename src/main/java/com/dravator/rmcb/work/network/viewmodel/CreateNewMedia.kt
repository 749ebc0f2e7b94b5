/*
 * Adds createNewMedia to WorkRepository, handing its CreateNewMediaParams straight to newMedia and
 * returning the resulting BaseResponse unchanged.
 */
package com.dravator.rmcb.work.network.viewmodel

import com.dravator.basic.common.base.BaseResponse
import com.dravator.rmcb.work.network.WorkRepository
import com.dravator.rmcb.work.network.params.CreateNewMediaParams

suspend fun WorkRepository.createNewMedia(params: CreateNewMediaParams): BaseResponse =
    newMedia(params)
