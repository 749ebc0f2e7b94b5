package com.dravator.rmcb.work.network.params

/**
 * Submits a manuscript for review.
 */
data class SubNewsParams(
    val contentId: String,
    val submitType: Int
)
