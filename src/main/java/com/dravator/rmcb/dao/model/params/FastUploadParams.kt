package com.dravator.rmcb.dao.model.params

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A fast upload: the file at pathList, for the manuscript contentId, of the given category
 * (1 cover or picture, 2 video, 3 audio, 4 atlas picture).
 */
@Parcelize
data class FastUploadParams(
    var contentId: String,
    var pathList: String,
    var category: Int
) : Parcelable
