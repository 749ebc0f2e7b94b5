package com.dravator.basic.dao.model.others.jsbridge

/**
 * JSBridge，图片/视频发送数据
 */
data class JsMediaFile(
        var cover: String? = null,

        var path: String?,
        /**
         * 图片/视频base64数据
         */
        var thumbBase64Data: String?,
        /**
         * 图片/视频文件名称
         */
        var name: String?,
        /**
         * 图片/视频类型，image/jpeg,image/png,video/mp4
         */
        var fileType: String?,
        /**
         * 图片文件base64大小
         */
        var size: Long = 0,
        )
