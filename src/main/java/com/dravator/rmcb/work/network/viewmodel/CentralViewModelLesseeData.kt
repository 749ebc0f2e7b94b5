/*
 * Suspending WorkRepository extension that returns the exclusive lessee data from
 * getExclusiveLessee unchanged.
 */
package com.dravator.rmcb.work.network.viewmodel

import com.dravator.rmcb.work.network.WorkRepository
import com.dravator.rmcb.work.network.response.LesseeResult

suspend fun WorkRepository.lesseeData(): LesseeResult {
    return getExclusiveLessee()
}
