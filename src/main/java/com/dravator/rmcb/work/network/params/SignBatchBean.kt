package com.dravator.rmcb.work.network.params

/**
 * Signs one manuscript to the chosen channel columns at once.
 */
data class SignBatchBean(
    val newsId: String,
    val signList: List<SignChannelBean>
)
