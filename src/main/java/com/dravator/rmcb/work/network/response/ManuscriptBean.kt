package com.dravator.rmcb.work.network.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A manuscript row of the workbench lists; checked marks it selected for a batch operation.
 */
@Parcelize
data class ManuscriptBean(
    var id: String = "",
    var contentId: String = "",
    var title: String? = null,
    var state: Int = 0,
    var createtime: String? = null,
    var checked: Boolean = false
) : Parcelable
