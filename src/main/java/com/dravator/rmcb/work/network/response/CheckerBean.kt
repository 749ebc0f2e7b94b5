package com.dravator.rmcb.work.network.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A user who can check (review) a manuscript.
 */
@Parcelize
data class CheckerBean(
    var id: String = "",
    var name: String = "",
    var checked: Boolean = false
) : Parcelable
