/*
 * Adds fastGetSubmitContentList to WorkRepository, forwarding contentType and pageNum in that
 * order to getSubmitContentList and returning its FastManuscriptListResult.
 */
package com.dravator.rmcb.work.network.viewmodel

import com.dravator.rmcb.work.network.WorkRepository
import com.dravator.rmcb.work.network.response.FastManuscriptListResult

suspend fun WorkRepository.fastGetSubmitContentList(
    contentType: String,
    pageNum: Int
): FastManuscriptListResult = getSubmitContentList(contentType, pageNum)
