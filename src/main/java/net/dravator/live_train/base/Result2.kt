package net.dravator.live_train.base

import android.text.TextUtils
import click.guard.ToastUtils2

sealed class Result2<out R> {
    /**
     * Typed Nothing, so this single instance fits any Result2<T>.
     */
    object Idle : Result2<Nothing>()
    object Loading : Result2<Nothing>()

    /** Sent once a request has finished, whatever its result. */
    object RequestCompletion : Result2<Nothing>()
    data class Success<out T>(val data: T?) : Result2<T>()

    data class Error(
        val message: String? = "",
        val throwable: Throwable? = null,
        val code: Int? = null
    ) : Result2<Nothing>() {
        fun showToast() {
            val errorMsg: String =
                if (TextUtils.isEmpty(message)) {
                    ErrorMessageMapper.messageFor(throwable)
                } else {
                    // isEmpty returns true for null, so !! cannot throw on this branch.
                    this.message!!
                }

            // If the throwable also yields an empty message, no toast is shown.
            if (!TextUtils.isEmpty(errorMsg)) {
                ToastUtils2.show(errorMsg)
            }
        }

        // Falls back to a message derived from the throwable when no message is set
        val displayMessage: String
            get() = if (TextUtils.isEmpty(message)) {
                ErrorMessageMapper.messageFor(throwable)
            } else {
                this.message!!
            }
    }
}
