/*
 * Adds createAtlasMedia to WorkRepository, passing its CreateNewMediaParams unchanged to
 * createImages and returning that BaseResponse as is.
 */
package com.dravator.rmcb.work.network.viewmodel

import com.dravator.basic.common.base.BaseResponse
import com.dravator.rmcb.work.network.WorkRepository
import com.dravator.rmcb.work.network.params.CreateNewMediaParams

suspend fun WorkRepository.createAtlasMedia(params: CreateNewMediaParams): BaseResponse =
    createImages(params)
