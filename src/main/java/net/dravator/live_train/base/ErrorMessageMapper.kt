/*
 * Maps a request failure to a short Chinese message for display.
 */
package net.dravator.live_train.base

import retrofit2.HttpException
import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

object ErrorMessageMapper {
    fun messageFor(throwable: Throwable?): String {
        // SocketException and SocketTimeoutException both extend IOException, so they must precede
        // it; cancellation maps to an empty message.
        return when (throwable) {
            is SocketException -> "服务器连接异常"
            is HttpException -> "服务器连接失败"
            is SocketTimeoutException -> "请求超时"
            is IOException -> "服务器连接失败"
            is CancellationException -> ""
            else -> "网络异常"
        }
    }
}
