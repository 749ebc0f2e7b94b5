package com.dravator.rmcb.work.network.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A channel of the user's channel tree; checkedStatus marks it chosen.
 */
@Parcelize
data class ChannelBean(
    var id: String = "",
    var name: String? = null,
    var code: String? = null,
    var level: Int = 0,
    var parentId: String? = null,
    var checkedStatus: Int = 0,
    var children: MutableList<ChannelBean>? = null
) : Parcelable
