/*
 * Adds doManuscriptCheck to WorkRepository, forwarding its CheckParams to doCheck and returning
 * the BaseResponse unchanged.
 */
package com.dravator.rmcb.work.network.viewmodel

import com.dravator.basic.common.base.BaseResponse
import com.dravator.rmcb.work.network.WorkRepository
import com.dravator.rmcb.work.network.params.CheckParams

suspend fun WorkRepository.doManuscriptCheck(params: CheckParams): BaseResponse =
    doCheck(params)
