package com.dravator.rmcb.work.network.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An attachment of a manuscript.
 */
@Parcelize
data class ManuscriptAttaches(
    var id: String? = null,
    var path: String? = null,
    var thumbnailPath: String? = null,
    var name: String? = null,
    var duration: Int = 0
) : Parcelable
