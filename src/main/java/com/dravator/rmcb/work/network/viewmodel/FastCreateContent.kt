/*
 * Adds fastCreateContent to WorkRepository, passing its FastNewMediaParams straight to
 * fastSaveContent and returning that BaseResponse.
 */
package com.dravator.rmcb.work.network.viewmodel

import com.dravator.basic.common.base.BaseResponse
import com.dravator.rmcb.work.network.WorkRepository
import com.dravator.rmcb.work.network.params.FastNewMediaParams

suspend fun WorkRepository.fastCreateContent(params: FastNewMediaParams): BaseResponse =
    fastSaveContent(params)
