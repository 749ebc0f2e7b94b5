package com.dravator.rmcb.work.network.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An id and its name (lessees and other pick lists).
 */
@Parcelize
data class IdNameBean(
    var id: String = "",
    var name: String? = null,
    var checked: Boolean = false
) : Parcelable
