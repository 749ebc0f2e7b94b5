/*
 * Adds fastGetContentDetail to WorkRepository, forwarding the id to fastContentDetail and
 * returning its FastManuscriptDetailResult unchanged.
 */
package com.dravator.rmcb.work.network.viewmodel

import com.dravator.rmcb.work.network.WorkRepository
import com.dravator.rmcb.work.network.response.FastManuscriptDetailResult

suspend fun WorkRepository.fastGetContentDetail(id: String): FastManuscriptDetailResult =
    fastContentDetail(id)
