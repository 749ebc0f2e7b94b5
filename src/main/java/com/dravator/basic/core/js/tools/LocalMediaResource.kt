/*
 * Lets a web page load local media files through ordinary https URLs on a virtual host.
 * buildMediaUrl turns a file path or content URI into such a URL. shouldInterceptRequest, called
 * for page requests, recognises that host, takes the decoded URL path back as a file path, and
 * serves the file only if it lies under external storage or the app cache directory. The response
 * carries a MIME type guessed from the file name and an open stream on the file. Any other
 * request, or any failure, gets back the response that was passed in.
 */
package com.dravator.basic.core.js.tools

import android.content.Context
import android.net.Uri
import android.os.Environment
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.Utils
import com.dravator.basic.core.base.WebCacheClient
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.luck.picture.lib.config.PictureMimeType
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.net.URLConnection
import java.util.Locale

class LocalMediaResource {
    companion object {
        // 本地文件映射所用的虚拟域名
        const val mediaHost = "localresources.example"
        /**
         * Passed as the encoding of every intercepted response, including binary media.
         */
        const val charsetName = "utf-8"

        fun buildMediaUrl(context: Context, url: String?): String {
            if (url.isNullOrEmpty()) {
                return ""
            }
            var mediaUrl = url
            if (PictureMimeType.isContent(url)) {
                //content uri 转换为文件路径
                mediaUrl = UriUtils.uri2File(Uri.parse(url)).path
            }
            //模拟请求mediaHost这个域名，然后匹配此域名与拦截页面请求此host并取出path对应的文件转化成mimeType和InputStream通过自定义响应展示给前端
            return "https://${mediaHost}${mediaUrl}"
        }

        //判断文件的类型
        fun getMimeType(file: File): String? {
            // The guess uses only the file name's extension, not the file contents, and is null
            // when the extension is unknown.
            val mimetypesFileTypeMap = URLConnection.getFileNameMap()
            //根据文件名返回文件类型
            val contentTypeFor = mimetypesFileTypeMap.getContentTypeFor(file.name)
            return contentTypeFor
        }

        /**
         * Returns null for a null or empty path or a file that does not exist; otherwise it
         * returns the name-based guess.
         */
        fun getMimeTypeFromPath(mediaPath: String?): String? {
            if (mediaPath.isNullOrEmpty()) {
                return null
            }
            val mediaFile: File = File(mediaPath)
            if (mediaFile.exists()) {
                return getMimeType(mediaFile)
            }
            return null
        }

        //是否为媒体目录里的文件：外部存储（相册、拍照所得）或应用缓存目录（content uri 复制所得）
        fun isMediaPath(mediaPath: String): Boolean {
            // True when either directory contains the path, as decided by
            // WebCacheClient.isInsideDir.
            return listOf(Environment.getExternalStorageDirectory(), Utils.getApp().cacheDir)
                .any { WebCacheClient.isInsideDir(it.path, mediaPath) }
        }

        //拦截请求虚拟域名的url，返回其路径对应的本地媒体文件
        fun shouldInterceptRequest(response: WebResourceResponse?, url: String?): WebResourceResponse? {
            if (url.isNullOrEmpty()) {
                return response
            }
            // The substring test is only a cheap pre-filter. The exact, case-insensitive host
            // comparison below keeps URLs that merely mention the host in their path or query from
            // being served.
            if (url.contains(mediaHost) || url.contains(mediaHost.lowercase(Locale.getDefault()))) {
                try {
                    val parseUri: Uri = Uri.parse(url)
                    if (mediaHost.equals(parseUri.host, ignoreCase = true)) {
                        //取出 url 中已解码的 path 部分作为文件路径，只读取媒体目录里的文件
                        val mediaPath: String = parseUri.path?.takeIf { isMediaPath(it) } ?: return response
                        val mimeType: String? = getMimeTypeFromPath(mediaPath)
                        // The stream is not closed here; the returned response carries it to the
                        // web view.
                        val mediaStream: InputStream = FileInputStream(mediaPath)
                        return WebResourceResponse(mimeType, charsetName, mediaStream)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return response
        }
    }
}
