package com.dravator.rmcb.work.network.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One step of a fast manuscript's pass-on record.
 */
@Parcelize
data class FastPassOnBean(
    var operation: String? = null,
    var operationTime: String? = null,
    var operator: String? = null,
    var opinion: String? = null
) : Parcelable
