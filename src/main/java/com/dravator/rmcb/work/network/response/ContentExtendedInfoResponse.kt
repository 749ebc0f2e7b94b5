package com.dravator.rmcb.work.network.response

/**
 * The extended info of contents: the labels a fast manuscript may carry.
 */
class ContentExtendedInfoResponse {
    var labelList: MutableList<LabelListBean> = mutableListOf()

    class LabelListBean {
        var id: String = ""
        var code: String? = null
        var codeName: String? = null
    }
}
