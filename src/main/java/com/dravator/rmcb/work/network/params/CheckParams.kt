package com.dravator.rmcb.work.network.params

/**
 * One review decision on a manuscript: the check type, the next checkers and channels, the
 * operation and the opinion.
 */
data class CheckParams(
    val manuscriptId: String,
    val checkType: Int,
    val checkerIds: String,
    val channelIds: String,
    val operateType: Int,
    val opinion: String
)
