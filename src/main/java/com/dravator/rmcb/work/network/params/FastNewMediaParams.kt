package com.dravator.rmcb.work.network.params

import com.dravator.rmcb.dao.model.response.work.PhotoBean

/**
 * A fast manuscript (快稿) to create or save: its channel, type, text, media, labels and covers.
 */
data class FastNewMediaParams(
    var mChannelId: String? = null,
    var mContentType: Int? = null,
    var mContentId: String? = null,
    var mContentText: String? = null,
    var mVideoPath: String? = null,
    var mPictureList: List<PhotoBean>? = null,
    var mLabels: String? = null,
    var mContentTitle: String? = null,
    var content: String? = null,
    var mCoverImg: String? = null,
    var mCoverImg1: String? = null,
    var mCoverImg2: String? = null,
    var mCoverImg3: String? = null,
    var mListpattern: Int? = null,
    var mLabelcontent: String? = null
)
