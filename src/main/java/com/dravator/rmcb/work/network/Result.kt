package com.dravator.rmcb.work.network

/**
 * The outcome of one workbench request as the screens observe it: the reply, or the message of
 * the failure (the server's msg, else the exception's).
 */
sealed class Result<out T> {
    data class Success<out T>(val data: T?) : Result<T>()
    data class Error(val msg: String, val code: Int = -1) : Result<Nothing>()
}
