package net.dravator.topics.base

import click.guard.ToastUtils2

/**
 * State of one request as the topic screens observe it: Loading, then Success or Error, then
 * Finished.
 */
abstract class Resource<out T> {

    class Success<out T>(val data: T?) : Resource<T>()

    object Loading : Resource<Nothing>() {
        val message: String? = null
    }

    /** Any Error equals any other, so `Resource.Error ->` branches match every failure. */
    open class Error(val code: Int, val message: String?) : Resource<Nothing>() {
        fun showError() {
            if (!message.isNullOrEmpty()) {
                ToastUtils2.showToast(message)
            }
        }

        override fun equals(other: Any?): Boolean = other is Error

        override fun hashCode(): Int = Error::class.hashCode()

        companion object : Error(-1, null)
    }

    object Finished : Resource<Nothing>()
}
