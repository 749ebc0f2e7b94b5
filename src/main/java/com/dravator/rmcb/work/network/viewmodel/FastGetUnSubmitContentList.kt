/*
 * Adds fastGetUnSubmitContentList to WorkRepository, passing contentType and pageNum unchanged to
 * getUnSubmitContentList and returning its FastManuscriptListResult.
 */
package com.dravator.rmcb.work.network.viewmodel

import com.dravator.rmcb.work.network.WorkRepository
import com.dravator.rmcb.work.network.response.FastManuscriptListResult

suspend fun WorkRepository.fastGetUnSubmitContentList(
    contentType: String,
    pageNum: Int
): FastManuscriptListResult = getUnSubmitContentList(contentType, pageNum)
