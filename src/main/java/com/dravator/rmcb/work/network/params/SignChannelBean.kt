package com.dravator.rmcb.work.network.params

/**
 * One channel column that a manuscript is signed (published) to.
 */
data class SignChannelBean(
    val channelId: String?,
    val channelType: Any?,
    val columnId: String?,
    val columnName: String?
)
