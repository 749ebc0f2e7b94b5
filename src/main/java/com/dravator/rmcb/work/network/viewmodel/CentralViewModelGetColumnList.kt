/*
 * Passes channel id, content type and keyword, in that order, to getColumnList and returns its
 * ColumnResponse.
 */
package com.dravator.rmcb.work.network.viewmodel

import com.dravator.rmcb.dao.model.response.work.ColumnResponse
import com.dravator.rmcb.work.network.WorkRepository

internal suspend fun WorkRepository.getColumnListRequest(channelId: String, contentType: Int, keyword: String): ColumnResponse {
    return getColumnList(channelId,contentType,keyword)
}
