package com.dravator.rmcb.work.network.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A channel of the user's channel tree; checkedStatus marks it chosen.
 */
@Parcelize
data class ChannelBean(
    var code: String? = null,
    var id: String = "",
    var level: Int = 0,
    var name: String? = null,
    var parentId: String? = null,
    var checkedStatus: Int = 0,
    var children: MutableList<ChannelBean> = mutableListOf()
) : Parcelable
