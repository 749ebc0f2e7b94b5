package com.dravator.rmcb.work.network.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A department that may supply a manuscript.
 */
@Parcelize
data class DepartmentBean(
    var id: String = "",
    var name: String? = null,
    var checked: Boolean = false
) : Parcelable
