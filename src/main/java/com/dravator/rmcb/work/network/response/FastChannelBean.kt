package com.dravator.rmcb.work.network.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A channel that fast manuscripts go to.
 */
@Parcelize
data class FastChannelBean(
    var id: String = "",
    var name: String? = null
) : Parcelable
