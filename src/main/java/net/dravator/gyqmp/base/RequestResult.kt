package net.dravator.gyqmp.base

/**
 * The states of one citizen-politics request as its screen observes them: Idle before it runs,
 * Success with its data, Error with the server's message or the exception, and Loading posted
 * when it has finished.
 */
abstract class RequestResult<out T> {
    object Idle : RequestResult<Nothing>()
    object Loading : RequestResult<Nothing>()
    data class Success<out T>(val data: T?) : RequestResult<T>()
    data class Error(val message: String? = null, val e: Throwable? = null) : RequestResult<Nothing>()
}
