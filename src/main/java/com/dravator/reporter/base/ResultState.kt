package com.dravator.reporter.base

import android.text.TextUtils
import click.guard.ToastUtils2

/**
 * 统一 UI 状态，供请求回调与 LiveData 暴露使用。
 *
 * 推荐在 Observer / Flow collect 中用 **when (state) { is Xxx -> ... }** 分支处理；
 * 也可用 **if (state is Success) { state.data }** 处理。
 */
sealed class ResultState<out R> {
    /** 初始/空闲态。 */
    object Idle : ResultState<Nothing>()

    /** 请求进行中。 */
    object Loading : ResultState<Nothing>()

    /**
     * 请求成功。
     * UI 可读取 [data] 渲染正文。
     */
    data class Success<out T>(val data: T?) : ResultState<T>()

    /**
     * 请求失败。
     * UI 可展示 [message] 或调用 [showToast] 提示用户，可结合 [code]/[throwable] 做区分。
     */
    data class Error(
        val message: String? = "",
        val throwable: Throwable? = null,
        val code: Int? = null
    ) : ResultState<Nothing>() {
        val codeValue: Int? get() = code
        val messageRaw: String? get() = message
        /**
         * TextUtils.isEmpty treats null and "" alike, so the default "" message falls back to text
         * built from throwable.
         */
        val displayMessage: String
            get() = if (TextUtils.isEmpty(message)) {
                ErrorMessages.toErrorMessage(throwable)
            } else {
                // Reaching this branch means isEmpty was false, so message is non-null here.
                message!!
            }
        val throwableRaw: Throwable? get() = throwable
        fun showToast() {
            val toast = displayMessage
            // The fallback text may still be empty, so no toast is shown in that case.
            if (!TextUtils.isEmpty(toast)){
                ToastUtils2.show(toast)
            }
        }
    }
}
