package com.dravator.rmcb.work.network.params

import com.dravator.rmcb.dao.model.response.work.PhotoBean

/**
 * The fields of a manuscript that is created or saved (text, atlas, video or audio). Null fields
 * are not sent.
 */
data class CreateNewMediaParams(
    var contentId: String? = null,
    var title: String? = null,
    var type: Int? = null,
    var channelIds: String? = null,
    var supplyDept: String? = null,
    var mediaSource: Int? = null,
    var author: String? = null,
    var editor: String? = null,
    var source: String? = null,
    var valueType: Int? = null,
    var department: String? = null,
    var attach: String? = null,
    var content: String? = null,
    var wordCount: Int? = null,
    var mediaPath: String? = null,
    var coverPath: String? = null,
    var status: Int? = null,
    var relationFileArr: String? = null,
    var describe: String? = null,
    var publishMode: String? = null,
    var picList: List<PhotoBean>? = null
)
