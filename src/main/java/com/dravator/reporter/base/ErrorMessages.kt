/*
 * Turns a request failure into a message string chosen by the exception type.
 */
package com.dravator.reporter.base

import retrofit2.HttpException

object ErrorMessages {

    fun toErrorMessage(throwable: Throwable?): String {
        // Branches are tested in order, so IOException only matches I/O errors not caught above.
        // Cancellation yields an empty string.
        return when (throwable) {
            is java.net.SocketException -> "服务器连接异常"
            is HttpException -> "服务器连接失败"
            is java.net.SocketTimeoutException -> "请求超时"
            is java.io.IOException -> "服务器连接失败"
            is java.util.concurrent.CancellationException -> {
                ""
            }
            else -> "网络异常"
        }
    }

}
