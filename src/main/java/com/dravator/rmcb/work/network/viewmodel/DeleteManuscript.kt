/*
 * Exposes deleteManuscript on WorkRepository, passing the ids string through untouched and
 * returning its BaseResponse.
 */
package com.dravator.rmcb.work.network.viewmodel

import com.dravator.basic.common.base.BaseResponse
import com.dravator.rmcb.work.network.WorkRepository

suspend fun WorkRepository.deleteManuscript(ids: String): BaseResponse = deleteManuscript(ids)
