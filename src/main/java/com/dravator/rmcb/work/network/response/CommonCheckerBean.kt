package com.dravator.rmcb.work.network.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A common group of checkers: comma-separated ids and user names.
 */
@Parcelize
data class CommonCheckerBean(
    var id: String = "",
    var username: String = ""
) : Parcelable
