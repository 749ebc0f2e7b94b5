/*
 * Sends the given lesseeId to WorkRepository.switchLessee and returns the resulting SwitchResult
 * untouched.
 */
package com.dravator.rmcb.work.network.viewmodel

import com.dravator.rmcb.work.network.WorkRepository
import com.dravator.rmcb.work.network.response.SwitchResult

suspend fun switchLessee(repository: WorkRepository, lesseeId: String): SwitchResult {
    return repository.switchLessee(lesseeId)
}
