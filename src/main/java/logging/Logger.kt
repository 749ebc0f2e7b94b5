/*
 * Wraps the platform debug log with a fixed tag; a null message is written as an empty string.
 */
package logging

import android.util.Log

/**
 * Debug logging under a tag: Logger.tag("gyqmp").d(message).
 */
class Logger private constructor(private val tag: String) {

    fun d(message: String?) {
        Log.d(tag, message ?: "")
    }

    companion object {
        @JvmStatic
        fun tag(tag: String): Logger = Logger(tag)
    }
}
