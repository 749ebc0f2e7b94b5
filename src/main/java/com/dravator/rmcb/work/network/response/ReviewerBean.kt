package com.dravator.rmcb.work.network.response

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * A reviewer of fast manuscripts.
 */
@Parcelize
data class ReviewerBean(
    var id: String = "",
    var name: String? = null
) : Parcelable, Serializable
