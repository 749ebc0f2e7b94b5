/*
 * Takes no arguments; the lessee list result comes directly from getAllLessee.
 */
package com.dravator.rmcb.work.network.viewmodel

import com.dravator.rmcb.work.network.WorkRepository
import com.dravator.rmcb.work.network.response.LesseeListResult

internal suspend fun WorkRepository.getAllLesseeRequest(): LesseeListResult {
    return getAllLessee()
}
