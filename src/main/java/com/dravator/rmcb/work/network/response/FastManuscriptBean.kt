package com.dravator.rmcb.work.network.response

import android.os.Parcelable
import com.dravator.rmcb.dao.model.response.work.FastFileData
import kotlinx.parcelize.Parcelize

/**
 * A fast manuscript (快稿) with its state, channel, text and media.
 */
@Parcelize
data class FastManuscriptBean(
    var id: String = "",
    var contentId: String = "",
    var channelId: String = "",
    var channelName: String = "",
    var title: String? = null,
    var description: String? = null,
    var userName: String? = null,
    var createtime: String? = null,
    var tally: String = "",
    var url: String = "",
    var state: Int = 0,
    var contentType: Int = 0,
    var isAblePublish: Int = 0,
    var reviewerId: String? = null,
    var picList: List<FastFileData>? = null,
    var video: FastFileData? = null
) : Parcelable
