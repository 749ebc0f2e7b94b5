package com.dravator.basic.dao.model.others.jsbridge

/**
 * JSBridge，图片/视频发送数据
 */
data class JsVideoFile(
        /**
         * 图片/视频base64数据,视频有0
         */
        var videoData: String?,
        /**
         * 图片文件base64大小
         */
        var size: Long = 0,
        )
